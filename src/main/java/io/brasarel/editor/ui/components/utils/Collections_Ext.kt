/*
 * Draws each list item with the divider placed only between consecutive items.
 */
package io.brasarel.editor.ui.components.utils

import androidx.compose.runtime.Composable

@Composable
fun <T> List<T>.draw(
    content: @Composable (T) -> Unit,
    divider: @Composable () -> Unit
) {
    forEachIndexed { index, item ->
        content(item)
        // For three items, dividers follow indexes 0 and 1 but not 2; an empty list draws nothing.
        if (index != this.lastIndex) {
            divider()
        }
    }
}
