/*
 * Callbacks that VideoManager calls when the player enters full-screen mode or leaves it.
 */
package com.quavonex.exam

interface ScreenOrientationChangeListener {
    fun landscapeScreen()
    fun portraitScreen()
}
