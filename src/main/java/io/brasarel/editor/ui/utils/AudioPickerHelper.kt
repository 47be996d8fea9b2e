/*
 * Registers a system content picker for audio files and returns a function that opens it. For a
 * picked file, the display name and size come from a content resolver query, and the duration
 * comes from loading the file into a MediaPlayer. If the user cancels, the query returns no row,
 * or MediaPlayer cannot open the file, block is not called.
 */
package io.brasarel.editor.ui.utils

import android.media.MediaPlayer
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import io.brasarel.picker.domain.Media

@Composable
fun audioPickerHelper(block: (Media.Audio) -> Unit): () -> Unit {
    val context = LocalContext.current
    val contentResolver = context.contentResolver
    // The launcher must be registered during composition, so it is launched only through the
    // returned lambda.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
    ) onResult@{ uri: Uri? ->
        if (uri == null) return@onResult
        val media = contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index: (String) -> Int = { cursor.getColumnIndex(it) }
            // With no row there is no metadata, so nothing is delivered.
            if (!cursor.moveToNext()) return@use null
            // Duration is read by briefly opening the file with a MediaPlayer
            val duration = MediaPlayer.create(context, uri)?.let {
                val duration = it.duration
                it.release()
                duration
            } ?: return@use null
            Media.Audio(
                name = cursor.getString(index(OpenableColumns.DISPLAY_NAME)),
                duration = duration,
                uri = uri,
                size = cursor.getLong(index(OpenableColumns.SIZE)),
            )
        }
        if (media != null) block(media)
    }
    return { launcher.launch("audio/*") }
}
