/*
 * Base fragment for a single question page. onCreate reads the question, answer mode and node type
 * from the fragment arguments, and subclasses override the empty hooks for font size, analysis and
 * the submit button. newInstance writes the same three keys, so the key strings in both places
 * must stay matched.
 */
package com.quavonex.edu.questionbank.answer.fragment

import android.os.Bundle
import com.quavonex.common.BaseFragment
import com.quavonex.edu.questionbank.answer.QuestionBean

open class BaseQuestionFragment : BaseFragment() {

    /**
     * This stays null until onCreate runs, and also when the "question" argument is absent.
     */
    private var question: QuestionBean? = null

    protected fun getQuestion(): QuestionBean? = question

    var isLast: Boolean = false

    protected var answerMode = 2

    protected var nodeType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            question = it.getSerializable("question") as QuestionBean?
            answerMode = it.getInt("answer_mode", 2)
            // When the argument is missing, this falls back to the field's current value, so it
            // keeps 1.
            nodeType = it.getInt("node_type", nodeType)
        }
    }

    open fun changeFontSize() {
    }

    open fun showAnalysis() {
    }

    open fun showMultiChoiceAnalysis() {
    }

    open fun updateSubmitButton() {
    }

    companion object {
        @JvmStatic
        fun newInstance(
            question: QuestionBean,
            answerMode: Int,
            nodeType: Int
        ): ChoiceQuestionFragment {
            // The arguments are attached before the fragment is shown, so onCreate can read them.
            return ChoiceQuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt("answer_mode", answerMode)
                    putInt("node_type", nodeType)
                    putSerializable("question", question)
                }
            }
        }
    }
}
