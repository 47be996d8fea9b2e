/*
 * Defines two shared text styles on the AppFonts.text family: a 16sp regular body style and an
 * 18sp semibold headline, each with its own line height and color.
 */
package io.brasarel.components

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTypography {

    /**
     * Each color is read once, when this object is first initialized.
     */
    val body_normal = TextStyle(
        fontFamily = AppFonts.text,
        fontWeight = FontWeight(400),
        fontSize = 16.sp,
        lineHeight = 22.sp,
        color = Colors.txt_secondary()
    )

    val headline_sm_super_strong = TextStyle(
        fontFamily = AppFonts.text,
        fontWeight = FontWeight(600),
        fontSize = 18.sp,
        lineHeight = 24.sp,
        color = Colors.txt_prominent()
    )
}
