/*
 * Wraps one page of correction records, read from the JSON "records" array.
 */
package com.telnovel.ycme.ui.consult.questionlib.correction

import com.google.gson.annotations.SerializedName

data class ErrorCorrectionResult(
    @SerializedName("records")
    val list: MutableList<ErrorCorrectionItem>
)
