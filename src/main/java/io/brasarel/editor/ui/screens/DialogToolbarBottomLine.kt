/*
 * Draws a light gray line across the full width at the bottom edge, y = size.height, with a stroke
 * width of 2 pixels because 2.dp.value is not scaled.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

private val DialogToolbarBottomLine: DrawScope.() -> Unit = {
    drawLine(Color.LightGray, start = Offset(x = 0f, y = size.height), end = Offset(x = size.width, y = size.height), strokeWidth = 2.dp.value)
}
