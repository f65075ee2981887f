package com.quavonex.exam

import com.quavonex.edu.questionbank.Constant

/**
 * Option letter by index (0 is A); the question bank's table.
 */
val OPTIONS_LETTER: Array<String> = Constant.OPTIONS_LETTER
