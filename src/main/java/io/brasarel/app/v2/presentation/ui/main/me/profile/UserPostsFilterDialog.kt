package io.brasarel.app.v2.presentation.ui.main.me.profile

import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import io.brasarel.components.AppFonts

/**
 * Shows only the apply button and keeps no state; onApplyClick is passed unchanged as the click
 * handler, so the caller owns the filter state and closing.
 */
@Composable
internal fun UserPostsFilterDialog(onApplyClick: () -> Unit) {
    Button(onClick = onApplyClick) {
        Text(
            text = "Apply filter",
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp
            )
        )
    }
}
