/*
 * Receives the key of a player view that VideoViewFactory destroyed and evicted to make room for a
 * new one.
 */
package com.quavonex.exam

interface VideoViewRemoveListener {
    fun onRemoved(key:String)
}
