/*
 * Treats an Int pair as width and height and derives their ratio.
 */
package io.brasarel.editor.api

val Pair<Int, Int>.width: Int
    get() = first

val Pair<Int, Int>.height: Int
    get() = second

val Pair<Int, Int>.ratio: Float
    get() = width / height.toFloat()
