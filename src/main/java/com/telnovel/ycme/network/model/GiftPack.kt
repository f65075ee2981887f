package com.telnovel.ycme.network.model

import java.io.Serializable

/**
 * Serializable, so it can be passed in an Intent extra or Bundle.
 */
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

    fun getViewType(): Int {
        // A missing type falls back to view type 1.
        return equitiesProjectType ?: 1
    }

    /**
     * These getters turn null fields into empty strings.
     */
    fun getIcon(): String {
        return equitiesIconUrl ?: ""
    }

    fun getName(): String {
        return equitiesPackageName ?: ""
    }

    fun getDesc(): String {
        return equitiesIntroduce ?: ""
    }

    fun getTime(): String {
        return exchangeTime ?: ""
    }

    fun getUrl(): String {
        return equitiesPhotoUrl ?: ""
    }

    /**
     * Reads the same field as getDesc.
     */
    fun getIntroduction(): String {
        return equitiesIntroduce ?: ""
    }

    /**
     * Reads the draw introduction, not equitiesIntroduce.
     */
    fun getGetDescription(): String {
        return equitiesDrawIntroduce ?: ""
    }

}
