package io.brasarel.core.api.utils

import android.content.ContentResolver
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/**
 * @param contentResolver is a variable used to store a [ContentResolver] so it can be used for getting files
 */
class InputStreamRequestBody(private val contentType: MediaType, private val contentResolver: ContentResolver, private val uri: Uri) : RequestBody() {

    override fun contentType(): MediaType {
        return contentType
    }

    override fun writeTo(sink: BufferedSink) {
        // If the provider returns no stream, nothing is written and the request goes out with an
        // empty body.
        contentResolver.openInputStream(uri)?.use {
            sink.writeAll(it.source())
        }
    }

    /**
     * -1 tells OkHttp the length is unknown, so the body is sent without a fixed Content-Length.
     */
    override fun contentLength(): Long {
        return -1
    }
}
