/*
 * Lists the device's images and videos, newest first, by querying the external media store once
 * and turning each row into an image or video item. The query runs synchronously on whatever
 * thread resumes the caller, since suspendCoroutine does not switch dispatchers. A content URI is
 * built from each row's id. Rows whose MIME type starts with neither image/ nor video/ are
 * dropped.
 */
package io.brasarel.media_picker

import android.content.ContentUris
import android.content.Context
import android.os.CancellationSignal
import android.provider.MediaStore
import android.provider.OpenableColumns
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MediaDataSource(val context: Context) {

    /**
     * The continuation is resumed exactly once, either after the whole cursor has been read or
     * when the query returns no cursor.
     */
    suspend fun loadMedia(): List<IMedia> = suspendCoroutine { continuation ->
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            OpenableColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Video.Media.DURATION
        )

        // The filter keeps only rows whose media type is image or video, so audio and other files
        // in the same table never reach the loop.
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}, ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})"

        val cursor = context.contentResolver.query(
            MediaStore.Files.getContentUri("external"),
            projection,
            selection,
            emptyArray(),
            "${MediaStore.MediaColumns.DATE_ADDED} DESC",
            CancellationSignal()
        )

        val loadedItems = mutableListOf<IMedia>()

        cursor?.use { cur ->
            val idColumn = cur.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val nameColumn =
                cur.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            val mimeTypeColumn =
                cur.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val durationColumn = cur.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)

            while (cur.moveToNext()) {
                val id = cur.getLong(idColumn)
                // A missing display name becomes an empty string rather than null.
                val name = cur.getString(nameColumn) ?: ""
                val mimeType = cur.getString(mimeTypeColumn)
                val contentUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id)

                // The MIME prefix, not the media type column, decides the item class, so a row
                // that passes the filter but has another MIME prefix is silently skipped.
                when {
                    mimeType.startsWith("image/") -> {
                        loadedItems += IMedia.Image(
                            id = id,
                            mime = mimeType,
                            uri = contentUri,
                            name = name,
                        )
                    }
                    mimeType.startsWith("video/") -> {
                        // Duration is read only for videos, because image rows have no meaningful
                        // value in that column.
                        val duration = cur.getLong(durationColumn)
                        loadedItems += IMedia.Video(
                            id = id,
                            mime = mimeType,
                            uri = contentUri,
                            name = name,
                            duration = duration,
                        )
                    }
                }
            }

            // Resuming inside use means the cursor is closed right after the list is handed back.
            // The resume returns Unit, which is not null, so the fallback on the next line runs
            // only when the query returned no cursor.
            continuation.resume(loadedItems)
        } ?: continuation.resume(loadedItems) // no cursor (no media provider): an empty list
    }
}
