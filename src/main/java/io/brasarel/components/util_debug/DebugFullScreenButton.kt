/*
 * Centers one Material button showing the title in a box that fills all available space; tapping
 * it calls the given onClick directly.
 */
package io.brasarel.components.util_debug

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun DebugFullScreenButton(title: String, onClick: () -> Unit) {
  Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
    Button(onClick = onClick) {
      Text(title)
    }
  }
}
