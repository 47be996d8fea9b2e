/*
 * Runs a callback-driven VideoTranscoder on a file as a suspend call. It resumes with the
 * transcoded file on success, throws the reported throwable on error, and only logs progress
 * results.
 */
package io.brasarel.sdk.util

import android.content.Context
import android.net.Uri
import io.kit.base.LOG
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun compressVideo(context: Context, file: File, limit: Long): File {
    // suspendCoroutine cannot be cancelled, so cancelling the caller neither stops the transcoder
    // nor ends this wait before a success or error result arrives.
    return suspendCoroutine { continuation ->
        val uri = Uri.fromFile(file)
        val itemTranscoder = VideoTranscoder(context, uri, limit)
        itemTranscoder.execute { result ->
            when (result) {
                is TranscodingSuccess -> continuation.resume(result.file)
                is TranscodingError -> continuation.resumeWithException(result.throwable)
                is TranscodingProgress -> LOG.d("FileTranscoder", "${result.progress}")
            }
        }
    }
}

private const val Kbps = 1024
private const val Mbps = Kbps * Kbps
