/*
 * Text colors for the editor UI. The Base, Disabled, Secondary and Prominent colors are fixed
 * values.
 */
package io.brasarel.editor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object Colors {

    object Text {
        val Base: Color = Color(0xFF1E1E1E)
        val Disabled: Color = Color(0xFFB3B3B3)
        val Secondary: Color = Color(0xFF787878)
        val Prominent: Color = Color(0xFF43445B)

        /**
         * This getter must be called from composition, because it reads the secondary color from
         * Res.colors.
         */
        val Source: Color
            @Composable
            @JvmName("getSource")
            get() = Res.colors.secondary

        val BtnTertiary: Color
            @Composable
            @JvmName("getBtnTertiary")
            get() = Res.colors.primary
    }
}
