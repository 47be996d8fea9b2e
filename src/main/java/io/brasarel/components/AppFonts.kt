/*
 * Names four font roles that all resolve to the platform default family.
 */
package io.brasarel.components

import androidx.compose.ui.text.font.FontFamily

object AppFonts {
    val welcome = FontFamily.Default
    val headline = FontFamily.Default
    val text = FontFamily.Default
    val context = FontFamily.Default
}
