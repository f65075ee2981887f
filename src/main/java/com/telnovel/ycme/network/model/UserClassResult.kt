/*
 * Wraps the response's nullable list of UserClass entries.
 */
package com.telnovel.ycme.network.model

data class UserClassResult(
    val list:List<UserClass>?
)
