/*
 * Shows a dialog without the platform's default width only while a remembered flag is true, and
 * returns a setter for that flag to callers; the content receives a dismiss callback that clears
 * the flag, so the dialog can close itself.
 */
package io.brasarel.editor.ui.components.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun baseDialog(
    content: @Composable (onDismiss: () -> Unit) -> Unit
): (Boolean) -> Unit {
    val show: MutableState<Boolean> = remember { mutableStateOf(false) }
    // Remembered so callers get the same setter on every recomposition.
    val setVisible: (Boolean) -> Unit = remember { { visible: Boolean -> show.value = visible } }
    if (show.value) {
        val onDismiss: () -> Unit = remember { { setVisible(false) } }
        Dialog(onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            content(onDismiss)
        }
    }
    return setVisible
}
