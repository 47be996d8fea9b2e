/*
 * Holds one shared composable lambda, run in an AnimatedVisibilityScope, that draws a spinning
 * progress indicator.
 */
package io.brasarel.editor.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.brasarel.editor.ui.R

internal object `ComposableSingletons$PublishButtonKt` {
  /**
   * The spinner is fixed at 32 dp and tinted with the teaser primary text color from resources, so
   * it follows that color resource.
   */
  internal var `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
    CircularProgressIndicator(modifier = Modifier.size(32.dp), color =
        colorResource(R.color.brasarel_teaser_text_primary))
  }
}
