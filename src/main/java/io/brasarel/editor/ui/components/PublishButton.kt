/*
 * Draws a pill-shaped action button that swaps its title for a small spinner while work is
 * running. The caller drives both flags: enabled sets the fill to half opacity when false and is
 * also passed to the click modifier, while inProgress switches between two animated visibility
 * blocks stacked in one centered box.
 */
package io.brasarel.editor.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.brasarel.components.utils.onClick
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Res

@Composable
fun RoundedProgressButton(
    title: String,
    enabled: Boolean,
    inProgress: Boolean,
    onClick: () -> Unit
) {
    // The 50.dp radius is more than half of the 38.dp height, so both ends draw as full
    // semicircles.
    val shape = RoundedCornerShape(50.dp)
    val height = 38.dp

    // The minimum width equals the height, so when only the 16.dp spinner shows, the button stays
    // at least a 38 by 38 circle instead of shrinking.
    Box(
        modifier = Modifier
            .clip(shape)
            .height(height)
            .requiredWidthIn(min = height)
            .background(Res.colors.color(R.color.editor_primary).copy(alpha = if (enabled) 1f else 0.5f))
            .onClick(24.dp, enabled, onClick),
        contentAlignment = Alignment.Center
    ) {
        // The two blocks use opposite values of inProgress, so on each change one child exits
        // while the other enters, and they overlap in the centered box during the animation.
        androidx.compose.animation.AnimatedVisibility(
            visible = !inProgress,
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = title,
                color = Res.colors.color(R.color.editor_white),
                fontSize = 16.sp,
                fontWeight = FontWeight(500)
            )
        }

        androidx.compose.animation.AnimatedVisibility(
            visible = inProgress,
        ) {
            // A 16.dp spinner leaves 11.dp above and below it inside the 38.dp height.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                strokeWidth = 1.5.dp,
                color = Res.colors.color(R.color.editor_white)
            )
        }
    }
}
