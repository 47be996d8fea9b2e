/*
 * Wraps nullable dimensions and reports -1 for any missing one.
 */
package io.brasarel.app.v2.entities.media

data class Size(
    private val _width: Int?,
    private val _height: Int?
) {
    val width: Int
        get() = _width ?: -1
    val height: Int
        get() = _height ?: -1
    /**
     * Integer division truncates, so a width of 1920 and a height of 1080 give 1.
     */
    val ratio: Int
        get() = width / height
}
