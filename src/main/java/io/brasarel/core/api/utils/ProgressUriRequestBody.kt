package io.brasarel.core.api.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressUriRequestBody(
        private val contentResolver: ContentResolver,
        private val contentType: MediaType,
        private val uri: Uri,
        private val progress: (Long, Long) -> Unit) : RequestBody() {
    /**
     * The size comes from the provider's OpenableColumns.SIZE and falls back to -1 (unknown) when
     * there is no cursor, no row or no size.
     */
    override fun contentLength(): Long {
        return contentResolver.query(uri, arrayOf(OpenableColumns.SIZE), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) {
                it.getLong(0)
            } else {
                -1L
            }
        } ?: -1L
    }

    override fun contentType(): MediaType {
        return contentType
    }

    override fun writeTo(sink: BufferedSink) {
        // DEFAULT_BUFFER_SIZE is 8192, so progress is reported after each read of at most 8 KiB.
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        contentResolver.openInputStream(uri)?.use {
            var uploaded = 0L
            while (true) {
                val read = it.read(buffer)
                if (read == -1) break
                uploaded += read
                sink.write(buffer, 0, read)
                // This queries the provider again on every chunk. The total may be 0 or -1, so callers
                // must check it before dividing.
                progress.invoke(uploaded, contentLength());
            }
        }
    }
}
