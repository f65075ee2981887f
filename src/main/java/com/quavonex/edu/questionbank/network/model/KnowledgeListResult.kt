/*
 * Gson response wrapper that maps the JSON field knowledgeList onto a nullable list.
 */
package com.quavonex.edu.questionbank.network.model

import com.google.gson.annotations.SerializedName

data class KnowledgeListResult(
    @SerializedName("knowledgeList")
    val list: List<KnowledgeNode>?
)
