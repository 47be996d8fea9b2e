package io.brasarel.sdk.util

import android.content.Context
import io.kit.base.extentions.SpecUri
import io.kit.base.extentions.file

/**
 * Makes a chat attachment fit [limit] bytes: a video goes through VideoTranscoder (kept as is when
 * already small enough); any other file is sent as it is. The result arrives through onExecuted.
 */
class FileTranscoder(private val context: Context, private val spec: SpecUri, private val limit: Long) {

    fun execute(onExecuted: (TranscoderCallback) -> Unit) {
        if (spec is SpecUri.Video) {
            VideoTranscoder(context, spec.uri, limit).execute(onExecuted)
            return
        }
        val file = try {
            spec.uri.file(context)
        } catch (e: Exception) {
            return onExecuted(TranscodingError(e))
        }
        onExecuted(TranscodingSuccess(file))
    }
}
