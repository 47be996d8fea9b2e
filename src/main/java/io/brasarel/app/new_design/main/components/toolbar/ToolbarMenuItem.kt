/*
 * Draws a 40dp tappable toolbar icon that can carry a small circular count badge in its top-right
 * corner. ToolbarMenuItem centres the icon and adds the private Badge only for a positive count.
 * Badge draws an 18dp primary-coloured circle with a white ring and the count. The preview renders
 * a notifications icon with a count of 2.
 */
package io.brasarel.app.new_design.main.components.toolbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.brasarel.app.R
import io.brasarel.components.AppFonts
import io.brasarel.components.utils.onClick

@Composable
private fun Badge(
    modifier: Modifier = Modifier,
    count: Int = 12
) {
    // Clip comes before background so the fill is round, and the border reuses CircleShape so the
    // white ring follows the same outline.
    Box(
        modifier = modifier
            .size(18.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.brasarel_primary))
            .border(1.dp, Color.White, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Counts above 99 are shown as 99
        Text(
            text = count.coerceAtMost(99).toString(),
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                textAlign = TextAlign.Center
            )
        )
    }
}

@Composable
fun ToolbarMenuItem(
    icon: Int,
    count: Int = 0,
    onClick: () -> Unit
) {
    // The Box's TopStart alignment is overridden by each child's own align, so the icon is centred
    // and the badge sits top-right.
    Box(
        modifier = Modifier
            .size(40.dp)
            .onClick(40.dp) { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.align(Alignment.Center)
        )

        // A zero or negative count hides the badge, so the default of 0 shows a plain icon.
        if (count > 0) {
            Badge(
                modifier = Modifier
                    .padding(4.dp)
                    .align(Alignment.TopEnd),
                count = count
            )
        }
    }
}

@Preview
@Composable
fun ToolbarMenuItemPreview() {
    // The empty trailing lambda makes taps do nothing in the preview.
    ToolbarMenuItem(
        icon = R.drawable.ic_toolbar_notifications,
        count = 2
    ) {}
}
