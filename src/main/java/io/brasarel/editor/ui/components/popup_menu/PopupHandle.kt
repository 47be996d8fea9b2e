/*
 * Hide or show a popup by setting a Compose boolean state.
 */
package io.brasarel.editor.ui.components.popup_menu

import androidx.compose.runtime.MutableState

fun MutableState<Boolean>.hide() {
    value = false
}

fun MutableState<Boolean>.show() {
    value = true
}
