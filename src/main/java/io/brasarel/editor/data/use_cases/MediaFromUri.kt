/*
 * Turns a content URI string into a picture, movie or record model. Name and size come from the
 * content provider, then either the image bounds or the media duration comes from the file. Each
 * invoke runs on Dispatchers.IO inside runCatching, so an exception, a missing provider row, a
 * missing duration or non-positive bounds all give null.
 */
package io.brasarel.editor.data.use_cases

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns
import io.brasarel.editor.domain.models.Movie
import io.brasarel.editor.domain.models.Picture
import io.brasarel.editor.domain.models.Record
import io.brasarel.editor.domain.use_cases.GetMovieFromUri
import io.brasarel.editor.domain.use_cases.GetPictureFromUri
import io.brasarel.editor.domain.use_cases.GetRecordFromUri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Display name and size of a content URI, or null when the provider has no row for it. */
private fun Context.nameAndSize(uri: Uri): Pair<String, Long>? =
    contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)
        ?.use { c ->
            if (!c.moveToFirst()) return@use null
            // getColumnIndexOrThrow throws when the provider lacks the column, and the callers'
            // runCatching turns that into null. A null name becomes an empty string.
            val name = c.getString(c.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)).orEmpty()
            val size = c.getLong(c.getColumnIndexOrThrow(OpenableColumns.SIZE))
            name to size
        }

/** Duration in ms read from the media's metadata, or null when it has none. */
private fun Context.duration(uri: Uri): Long? {
    val retriever = MediaMetadataRetriever()
    return try {
        // setDataSource may throw for unreadable media; the finally block still releases the
        // retriever.
        retriever.setDataSource(this, uri)
        // The duration comes back as a string, so a missing or non-numeric value gives null.
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
    } finally {
        retriever.release()
    }
}

/** Reads name and size from the provider and the bounds from the image itself. */
class GetPictureFromUriImpl(private val context: Context) : GetPictureFromUri {
    override suspend fun invoke(uri: String): Picture? = withContext(Dispatchers.IO) {
        runCatching {
            val u = Uri.parse(uri)
            val (name, size) = context.nameAndSize(u) ?: return@runCatching null
            // With inJustDecodeBounds, only the header is read: no bitmap is returned, but
            // outWidth and outHeight are filled in.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(u)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            // Catches both a stream that could not be opened and an image that could not be
            // decoded, since the bounds then stay at 0 or become -1.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@runCatching null
            Picture(u, bounds.outWidth, bounds.outHeight, name, size)
        }.getOrNull()
    }
}

class GetMovieFromUriImpl(private val context: Context) : GetMovieFromUri {
    override suspend fun invoke(uri: String): Movie? = withContext(Dispatchers.IO) {
        runCatching {
            val u = Uri.parse(uri)
            val (name, size) = context.nameAndSize(u) ?: return@runCatching null
            val duration = context.duration(u) ?: return@runCatching null
            Movie(u, size, name, duration)
        }.getOrNull()
    }
}

class GetRecordFromUriImpl(private val context: Context) : GetRecordFromUri {
    override suspend fun invoke(uri: String): Record? = withContext(Dispatchers.IO) {
        runCatching {
            val u = Uri.parse(uri)
            val (name, size) = context.nameAndSize(u) ?: return@runCatching null
            val duration = context.duration(u) ?: return@runCatching null
            Record(u, size, name, duration)
        }.getOrNull()
    }
}
