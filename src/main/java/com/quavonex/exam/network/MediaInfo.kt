/*
 * A media reference that can be written with Java serialization.
 */
package com.quavonex.exam.network

import java.io.Serializable

data class MediaInfo(val vid: String = "", val mediaType: Int = 1) : Serializable
