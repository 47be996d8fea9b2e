/*
 * Draws a white top app bar with a single-line title centered across the bar and one action button
 * at its right end. The caller's click callback goes straight to that button. A preview renders
 * the bar with sample text.
 */
package io.brasarel.editor.ui.components.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Res
import io.brasarel.editor.ui.Typography

@Composable
fun CenteredDialogToolbar(
    title: String,
    action: String,
    actionColor: Color,
    onActionClick: () -> Unit
) {
    // Zero content padding lets the Box fill the whole bar, so the title centers on the full
    // width.
    TopAppBar(
        backgroundColor = Res.colors.resolve(R.color.editor_white),
        contentPadding = PaddingValues(0.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 100.dp),
                maxLines = 1,
                style = Typography.Toolbar.title
            )
            ToolbarButton(
                modifier = Modifier.align(Alignment.CenterEnd),
                text = action,
                color = actionColor,
                onClick = onActionClick
            )
        }
    }
}

@Preview
@Composable
fun CenteredDialogToolbarPreview() {
    // Renders the bar with sample values.
    CenteredDialogToolbar(
        title = "Schedule",
        action = "Done",
        actionColor = Res.colors.resolve(R.color.editor_primary),
        onActionClick = {}
    )
}
