package io.brasarel.editor.ui.components.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A full-width dialog around AppDialogContent: the action button confirms, a back press or an
 * outside tap dismisses.
 */
@Composable
fun AppDialog(
    title: String,
    action: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        AppDialogContent(title = title, action = action, onActionClick = onConfirm, content = content)
    }
}
