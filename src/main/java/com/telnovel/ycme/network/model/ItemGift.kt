/*
 * Models an expandable tree-list node whose children are held in child. Getters turn nullable
 * server fields into non-null values, falling back to an empty string or 0. The is-flags classify
 * the node by its type, level and playType codes.
 */
package com.telnovel.ycme.network.model

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class ItemGift(val id:String,val name: String?,val type: Int,var child:List<ItemGift>?,val typeName:String? = null,val majorId: Int? = null,val itemId: Int? = null,val level: Int? = null,val playType:Int? = null,val equitiesCodeUrl:String? = null) : BaseExpandNode(){

    //image
    val image:String
        get() = equitiesCodeUrl ?: ""

    //category "typeName"
    val category:String
        get() = typeName ?: ""

    //projectId "majorId"
    val projectId:Int
        get() = majorId ?: 0

    //nodeId "itemId"
    val nodeId:Int
        get() = itemId ?: 0

    //courseId "itemId"
    val courseId:Int
        get() = itemId ?: 0


    companion object{
        const val TYPE_NORMAL = 1//课程、练题
        const val TYPE_COURSE_HEADER = 2//课程标题
        const val TYPE_COURSE = 3//课程
    }

    private val childList: List<ItemGift>
        get() {
            // Reading childNode stores an empty mutable list into a null child, which is a side
            // effect on this data class.
            if (child == null){
                child = mutableListOf()
            }
            return child!!
        }

    /**
     * A new list is built on each read, so adapter edits to it leave child unchanged.
     */
    override val childNode: MutableList<BaseNode>?
        get() = ArrayList<BaseNode>(childList)

    //课程包
    val isCoursePack: Boolean get() {
        return type == 1 && level != 1
    }

    //练题
    val isQuestionLib: Boolean get() {
        return type == 2
    }

    //点播课程
    val isVodCourse: Boolean get() {
        return type == 1 && level == 1 && playType == 1
    }

    //直播课程
    val isLiveCourse: Boolean get() {
        // Null compares unequal to 1. With type 1 and level null the node is a course pack, and
        // with type 1, level 1 and playType null it is live.
        return type == 1 && level == 1 && playType != 1
    }

    //"试卷"
    val isQuestionCatalog: Boolean get() {
        return type == 30
    }

}
