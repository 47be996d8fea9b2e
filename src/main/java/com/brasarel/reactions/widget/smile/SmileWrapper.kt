/*
 * Holds a Smile with its display text, measured width, and mutable draw positions and alpha.
 */
package com.brasarel.reactions.widget.smile

internal data class SmileWrapper(
    val smile: Smile,
    val text: String = "",
    val textWidth: Int = 0,
    var smileLeft: Float = 0f,
    var textLeft: Float = 0f,
    var textAlpha: Int = 0
)
