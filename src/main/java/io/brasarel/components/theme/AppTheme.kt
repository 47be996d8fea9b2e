/*
 * Wraps content in a MaterialTheme that copies the surrounding palette and swaps in four brand
 * colors from resources.
 */
package io.brasarel.components.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import io.brasarel.components.R

@Composable
fun AppTheme(content: @Composable () -> Unit) {
  // The colors copied here come from the enclosing theme, so other color slots keep the outer
  // theme's values.
  MaterialTheme(
    colors = MaterialTheme.colors.copy(
      primary = colorResource(R.color.brasarel_primary),
      primaryVariant = colorResource(R.color.brasarel_primary_dark),
      secondary = colorResource(R.color.brasarel_secondary),
      secondaryVariant = colorResource(R.color.brasarel_secondary_dark)
    ),
    content = content
  )
}
