/*
 * Holds fixed composable lambdas: a row-scoped one that shows the text "Show", and a column-scoped
 * one that is empty.
 */
package io.brasarel.editor.ui.components.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the app dialog.
internal object ComposableSingletonsAppDialogKt {
    val lambda1: @Composable RowScope.() -> Unit = {
        Text("Show")
    }

    /**
     * Draws nothing when invoked.
     */
    val lambda2: @Composable ColumnScope.() -> Unit = {}
}
