/*
 * Produces a video file smaller than limit bytes from a URI and reports the result through the
 * unit callback. A file already under limit is returned as it is. Otherwise the video's dimensions
 * give a list of candidate formats. The first format whose estimated size for the video's duration
 * fits is used to transcode into a new temporary MP4.
 */
package io.brasarel.sdk.util

import android.content.Context
import android.net.Uri
import io.kit.base.extentions.fileSize
import io.kit.base.extentions.file
import io.kit.base.extentions.videoMeta
import io.kit.base.extentions.tempFileMP4

class VideoTranscoder(
        private val context: Context,
        private val uri: Uri,
        private val limit: Long) {

    fun execute(unit: (callback: TranscoderCallback) -> Unit) {
        // The test is strictly less than, so a file exactly at limit is transcoded.
        if (uri.fileSize(context) < limit) {
            val videoFile = uri.file(context)
            unit(TranscodingSuccess(videoFile))
            return
        }

        val videoMeta = uri.videoMeta(context)
        // A null list reports a format error before any temporary file is created.
        val formats = DecodeFormat
                .formatsFromWidthHeight(videoMeta.width, videoMeta.height)
                ?: return unit(TranscodingError(FileTranscodingFormatException()))

        // List order sets priority: with estimates of 12 and 8 MB and a 10 MB limit, the second
        // format is chosen.
        val format = formats.find { it.sizeFromDuration(videoMeta.duration) < limit }
                ?: return unit(TranscodingError(FileTranscodingSizeException()))

        val videoFile = context.tempFileMP4()
        val transcoder = TranscoderBuilder(context, uri, format, videoFile.absolutePath)
        transcoder.completeListener = {
            unit(TranscodingSuccess(videoFile))
        }

        transcoder.progressListener = {
            unit(TranscodingProgress(it))
        }

        transcoder.canceledListener = {
            unit(TranscodingCanceled())
        }

        transcoder.failedListener = {
            unit(TranscodingError(it))
        }

        transcoder.execute()
    }
}
