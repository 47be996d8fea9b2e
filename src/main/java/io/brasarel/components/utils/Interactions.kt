/*
 * Makes any modifier clickable with a ripple, either clipped to the element or as a fixed-radius
 * circle.
 */
package io.brasarel.components.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.Dp

fun Modifier.onClick(radius: Dp = Dp.Unspecified, enabled: Boolean = true, onClick: () -> Unit) = composed {
  // Remembered inside composed, so each modified element keeps one interaction source across
  // recompositions.
  val interactionSource = remember { MutableInteractionSource() }
  // Passing a radius, e.g. 24.dp, sets bounded to false and draws an unclipped 24.dp ripple;
  // Unspecified keeps it bounded.
  clickable(
    interactionSource = interactionSource,
    indication = ripple(bounded = radius == Dp.Unspecified, radius = radius),
    enabled = enabled,
    onClick = onClick
  )
}
