package io.brasarel.editor.ui.components.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the app dialog content.
internal object ComposableSingletonsAppDialogContentKt {
    /**
     * Empty column content, created once and shared by every use.
     */
    val lambda1: @Composable ColumnScope.() -> Unit = {}
}
