/*
 * One dialog button; its callback receives a dismiss function.
 */
package io.brasarel.editor.ui.components.dialog

import androidx.compose.ui.graphics.Color

data class DialogAction(
    val title: String,
    val color: Color,
    val callback: (onDismissRequest: () -> Unit) -> Unit
)
