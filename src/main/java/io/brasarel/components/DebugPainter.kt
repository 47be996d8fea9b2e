/*
 * Paints a gray rounded rectangle with 10px corners over the whole draw area, reporting the size
 * given at construction as its intrinsic size.
 */
package io.brasarel.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class DebugPainter(override val intrinsicSize: Size) : Painter() {

    override fun DrawScope.onDraw() {
        // size is the DrawScope's current bounds, so the shape stretches with layout.
        drawRoundRect(
            Color.Gray,
            size = size,
            cornerRadius = CornerRadius(10f, 10f)
        )
    }
}
