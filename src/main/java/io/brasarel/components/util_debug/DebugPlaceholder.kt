package io.brasarel.components.util_debug

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import io.brasarel.components.R

// The placeholder is only painted in inspection mode (previews); at runtime there is none
@Composable
fun debugPlaceholder(@DrawableRes debugPreview: Int = R.drawable.debug_placeholder): Painter? = if (LocalInspectionMode.current) {
  // Previews draw the given drawable, by default the shared debug placeholder; callers must accept
  // null outside previews.
  painterResource(debugPreview)
} else {
  null
}
