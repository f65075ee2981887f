/*
 * Serializable gift pack model whose nullable server fields are read through getters that turn
 * each null string into an empty one.
 */
package com.telnovel.ycme.network.model

import java.io.Serializable

data class GiftPack(
    val id: Int,
    val equitiesProjectType: Int?,
    val equitiesIconUrl: String?,
    val equitiesPackageName: String?,
    val equitiesIntroduce: String?,
    val equitiesDrawIntroduce: String?,
    val exchangeTime: String?,
    val equitiesPhotoUrl: String?
) : Serializable {

    val viewType: Int get() {
        // A missing project type falls back to view type 1.
        return equitiesProjectType ?: 1
    }

    val icon: String get() {
        return equitiesIconUrl ?: ""
    }

    val name: String get() {
        return equitiesPackageName ?: ""
    }

    val desc: String get() {
        // Reads the same field as introduction below.
        return equitiesIntroduce ?: ""
    }

    val time: String get() {
        return exchangeTime ?: ""
    }

    val url: String get() {
        return equitiesPhotoUrl ?: ""
    }

    val introduction: String get() {
        return equitiesIntroduce ?: ""
    }

    val getDescription: String get() {
        // The only getter that reads the draw introduce field.
        return equitiesDrawIntroduce ?: ""
    }

}
