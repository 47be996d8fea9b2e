/*
 * Declares a composable with no parameters that emits nothing.
 */
package io.brasarel.picker.ui

import androidx.compose.runtime.Composable

@Composable
fun MediaPicker() {
}
