/*
 * Knowledge tree node that nests through children and carries mutable isChecked and isSelected
 * flags for display.
 */
package com.quavonex.edu.questionbank.network.model

data class KnowledgeNode(
    val id: Int,
    val pId: Int?,
    val name: String?,
    val questionCount: Int,
    val sort: Int,
    val children: List<KnowledgeNode>?,
    var isChecked: Boolean = false,
    var isSelected: Boolean = false
)
