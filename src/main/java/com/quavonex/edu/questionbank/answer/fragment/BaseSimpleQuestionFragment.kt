/*
 * Open subclass that adds nothing and inherits the argument parsing and empty hooks.
 */
package com.quavonex.edu.questionbank.answer.fragment

open class BaseSimpleQuestionFragment : BaseQuestionFragment()
