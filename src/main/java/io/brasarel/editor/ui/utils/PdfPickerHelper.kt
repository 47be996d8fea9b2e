/*
 * Registers a system picker for PDF documents and returns a callback that launches it; a chosen
 * file's display name and size are read from the content resolver and passed to block as
 * Media.Pdf.
 */
package io.brasarel.editor.ui.utils

import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import io.brasarel.picker.domain.Media

@Composable
fun pdfPickerHelper(block: (Media.Pdf) -> Unit): () -> Unit {
    val contentResolver = LocalContext.current.contentResolver

    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) {
        if (it == null) return@rememberLauncherForActivityResult

        contentResolver.query(it, null, null, null, null)?.use { c ->
            val col = { str: String -> c.getColumnIndex(str) }

            // Cancelled picks return early above; an empty cursor yields null here, so block is
            // not called.
            if (!c.moveToNext()) return@use null
            val name = c.getString(col(OpenableColumns.DISPLAY_NAME))
            val size = c.getLong(col(OpenableColumns.SIZE))

            Media.Pdf(name, it, size)
        }?.let(block)
    }

    return { launcher.launch("application/pdf") }
}
