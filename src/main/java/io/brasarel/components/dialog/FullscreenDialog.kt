/*
 * Shows a dialog whose visibility is driven by a Boolean state the caller owns, with the platform
 * default width turned off so content can span the screen; a preview shows it around an empty
 * full-size box.
 */
package io.brasarel.components.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.appcompattheme.AppCompatTheme

@Composable
fun FullScreenDialog(
    enabled: MutableState<Boolean>,
    content: @Composable () -> Unit
) {
    // Returning early leaves the dialog out of composition whenever the flag is false.
    if (!enabled.value) {
        return
    }

    // Dismissing writes false back into the shared state, which recomposes and hides the dialog.
    Dialog(
        onDismissRequest = { enabled.value = false },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
        content = content
    )
}

@Preview(showBackground = true)
@Composable
fun FullScreenDialogPreview() {
    AppCompatTheme {
        val enabled = remember { mutableStateOf(true) }
        FullScreenDialog(enabled) {
            Box(modifier = Modifier.fillMaxSize())
        }
    }
}
