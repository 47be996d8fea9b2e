package io.brasarel.editor.ui.screens

import androidx.compose.runtime.Composable

/**
 * Holds one shared composable lambda that only calls UploadResultDialogContent.
 */
val uploadResultContent: @Composable () -> Unit = {
    UploadResultDialogContent()
}
