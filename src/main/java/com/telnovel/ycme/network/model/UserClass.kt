/*
 * Pairs an id with a name and implements Serializable for Java object serialization.
 */
package com.telnovel.ycme.network.model

import java.io.Serializable

data class UserClass(
    val id:Int,
    val name:String?
) : Serializable{
}
