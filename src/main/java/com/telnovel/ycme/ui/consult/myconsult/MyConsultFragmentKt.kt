package com.telnovel.ycme.ui.consult.myconsult

/**
 * Argument key written by newInstance and read in onCreate.
 */
internal val TYPE = "type"
