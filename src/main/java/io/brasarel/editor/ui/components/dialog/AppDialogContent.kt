/*
 * Lays out a full-screen dialog body with a centered toolbar holding the title and one action at
 * the top, a thin divider under it, and then the caller's content. The content sits in a
 * top-arranged, start-aligned column on the editor's white background. A preview renders the
 * layout with sample labels and no content.
 */
package io.brasarel.editor.ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Res
import io.brasarel.editor.ui.components.toolbar.CenteredDialogToolbar

/**
 * actionColor defaults to the editor primary color; title, action, actionColor and onActionClick
 * all go unchanged to the toolbar.
 */
@Composable
fun AppDialogContent(
    title: String,
    action: String,
    actionColor: Color = Res.colors.color(R.color.editor_primary),
    onActionClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .background(Res.colors.color(R.color.editor_background_white))
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CenteredDialogToolbar(
            title = title,
            action = action,
            actionColor = actionColor,
            onActionClick = onActionClick
        )
        // The 0.5.dp divider spans the full width and separates the toolbar from the content below
        // it.
        Divider(modifier = Modifier.fillMaxWidth().height(0.5.dp))

        // Content runs in ColumnScope, so it can use column modifiers such as weight, and it
        // stacks from the top under the divider.
        content()
    }
}

@Preview
@Composable
fun AppDialogContentPreview() {
    // With empty content, the preview shows only the toolbar and divider over the background.
    AppDialogContent(
        title = "Schedule",
        action = "Done",
        actionColor = Res.colors.color(R.color.editor_primary),
        onActionClick = {},
        content = {}
    )
}
