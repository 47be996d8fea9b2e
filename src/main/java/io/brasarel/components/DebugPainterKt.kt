/*
 * Picks a painter for a drawable: in inspection mode, as in previews, it returns a DebugPainter of
 * the given size, 48 by 48 by default; otherwise it loads the resource.
 */
@file:JvmName("DebugPainterKt")

package io.brasarel.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.annotation.DrawableRes

@Composable
fun paintedDrawable(@DrawableRes resId: Int, size: Size = Size(48f, 48f)): Painter {
    // size only matters here; painterResource ignores it.
    return if (LocalInspectionMode.current)
        DebugPainter(size)
    else
        painterResource(id = resId)
}
