/*
 * Holds fixed composable slot lambdas for the options dialog: two empty row contents and one row
 * labelled Show.
 */
package io.brasarel.editor.ui.components.dialog.options

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val optionsDialogLambda1: @Composable RowScope.(Any?) -> Unit = { }

/**
 * Ignores the (title, selected) pair and draws nothing.
 */
internal val optionsDialogLambda2: @Composable RowScope.(Pair<String, Boolean>) -> Unit = {}

internal val optionsDialogLambda3: @Composable RowScope.() -> Unit = {
    Text(
        text = "Show",
    )
}
