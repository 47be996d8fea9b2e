package io.brasarel.editor.ui.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Content of the "Open" button in the draft fields popup.
 */
internal val openButtonContent: @Composable RowScope.() -> Unit = {
    Text("Open")
}
