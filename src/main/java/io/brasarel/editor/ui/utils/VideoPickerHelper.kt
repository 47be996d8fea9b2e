/*
 * Registers a system picker for any video type and returns a callback that launches it. For a
 * chosen file, a MediaPlayer is created briefly to read duration and frame size, then released,
 * while display name and size come from the content resolver; together these reach block as
 * Media.Video.
 */
package io.brasarel.editor.ui.utils

import android.media.MediaPlayer
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import io.brasarel.picker.domain.Media

@Composable
fun videoPickerHelper(block: (Media.Video) -> Unit): () -> Unit {
    val localCtx = LocalContext.current
    val contentResolver = localCtx.contentResolver

    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) {
        if (it == null) return@rememberLauncherForActivityResult

        contentResolver.query(it, null, null, null, null)?.use { c ->
            val col = { str: String -> c.getColumnIndex(str) }

            if (!c.moveToNext()) return@use null

            // MediaPlayer.create returns null when the media cannot be prepared, and then block is
            // skipped.
            val player = MediaPlayer.create(localCtx, it) ?: return@use null
            val duration = player.duration
            val width = player.videoWidth
            val height = player.videoHeight

            player.release()

            val name = c.getString(col(OpenableColumns.DISPLAY_NAME))
            val size = c.getLong(col(OpenableColumns.SIZE))

            Media.Video(name, width, height, duration, it, size)
        }?.let(block)
    }

    return { launcher.launch("video/*") }
}
