/*
 * Holds one composable lambda, run in a BoxScope, that passes the edit-link option string resource
 * to ToolbarTitle.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.components.ToolbarTitle

val editLinkToolbarTitle: @Composable BoxScope.() -> Unit = {
    ToolbarTitle(R.string.editor_option_edit_link)
}
