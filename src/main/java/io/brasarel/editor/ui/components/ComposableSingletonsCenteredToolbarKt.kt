/*
 * Holds six mutable composable lambdas with a BoxScope receiver for toolbar slots. Four draw
 * nothing, one shows the post-in title through ToolbarTitle, and one shows a done ToolbarButton.
 */
package io.brasarel.editor.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import io.brasarel.editor.ui.R

internal object `ComposableSingletons$CenteredToolbarKt` {
  internal var `lambda-1`: @Composable BoxScope.() -> Unit = {}

  internal var `lambda-2`: @Composable BoxScope.() -> Unit = {}

  internal var `lambda-3`: @Composable BoxScope.() -> Unit = {}

  internal var `lambda-4`: @Composable BoxScope.() -> Unit = {
    ToolbarTitle(R.string.editor_title_post_in)
  }

  internal var `lambda-5`: @Composable BoxScope.() -> Unit = {}

  /**
   * The trailing lambda passed to ToolbarButton is empty, so tapping done triggers nothing from
   * here.
   */
  internal var `lambda-6`: @Composable BoxScope.() -> Unit = {
    ToolbarButton(R.string.editor_action_done) {}
  }
}
