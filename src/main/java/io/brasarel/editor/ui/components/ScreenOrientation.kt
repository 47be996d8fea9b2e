package io.brasarel.editor.ui.components

import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a composable in portrait and in landscape.
 */
@Preview(name = "Portrait", device = "spec:width=411dp,height=891dp")
@Preview(name = "Landscape", device = "spec:width=891dp,height=411dp")
annotation class ScreenOrientation
