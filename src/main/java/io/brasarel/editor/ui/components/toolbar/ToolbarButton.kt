/*
 * Renders a 48dp-high text action for a toolbar that reacts to taps with a bounded ripple and
 * calls onClick, plus a design-time preview. The caller's modifier is appended after the click
 * handling and horizontal padding, so anything it adds, such as a background, applies to the
 * padded inner area rather than the whole tappable box.
 */
package io.brasarel.editor.ui.components.toolbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Typography

@Composable
fun ToolbarButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .height(48.dp)
            .clickable(
                indication = ripple(bounded = true),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .padding(horizontal = 16.dp)
            .composed { modifier },
        contentAlignment = Alignment.Center,
    ) {
        // Only the color comes from the caller; the typography is always the toolbar action style.
        Text(
            text = text,
            color = color,
            style = Typography.Toolbar.action
        )
    }
}

@Composable
@Preview
internal fun ToolbarButtonPreview() {
    // The trailing empty lambda is the onClick handler, so taps in the preview do nothing.
    ToolbarButton(
        text = "Done",
        color = colorResource(R.color.editor_gray)
    ) {}
}
