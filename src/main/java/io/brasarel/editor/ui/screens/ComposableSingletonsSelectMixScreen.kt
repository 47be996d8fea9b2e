/*
 * Holds one composable lambda, run in a BoxScope, that passes the post-in title string resource to
 * ToolbarTitle.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.components.ToolbarTitle

val postInToolbarTitle: @Composable BoxScope.() -> Unit = {
    ToolbarTitle(R.string.editor_title_post_in)
}
