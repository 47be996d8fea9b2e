/*
 * Runs a single transcode of the video behind a content URI into the file at outPath with the
 * MediaTranscoder library, and reports the library's callbacks through four optional lambda
 * fields. The fixed inner listener reads each lambda only when its callback fires. execute() wraps
 * that listener in a second one that closes the opened file descriptor on cancel, completion or
 * failure and then forwards the callback.
 */
package io.brasarel.sdk.util

import android.content.Context
import android.net.Uri
import net.ypresto.androidtranscoder.MediaTranscoder

/**
 * Wrapper around [MediaTranscoder].
 * Transcode the video located at [videoUri] to new format [format].
 *
 * @param context Context
 * @param videoUri video local uri to transcode
 * @param format new video format
 * @param outPath transcoded video
 */
internal class TranscoderBuilder(private val context: Context, private val videoUri: Uri, private val format: DecodeFormat, private val outPath: String) {

    /**
     * Set these before execute(); any left null are skipped without error.
     */
    var completeListener: (() -> Unit)? = null
    var progressListener: ((progress: Double) -> Unit)? = null
    var canceledListener: (() -> Unit)? = null
    var failedListener: ((exception: Exception) -> Unit)? = null

    private val listener = object: MediaTranscoder.Listener {
        override fun onTranscodeCanceled() {
            canceledListener?.let { it() }
        }

        override fun onTranscodeCompleted() {
            completeListener?.let { it() }
        }

        override fun onTranscodeFailed(exception: Exception) {
            failedListener?.let { it(exception) }
        }

        override fun onTranscodeProgress(progress: Double) {
            progressListener?.let { it(progress) }
        }
    }

    /**
     * Execute transcoding operation.
     */
    fun execute() {
        // A null descriptor from the resolver becomes an IllegalStateException thrown to the
        // caller of execute(), and no listener is called.
        val descriptor = context.contentResolver
                .openFileDescriptor(videoUri, "r")
                ?: throw IllegalStateException("File descriptor is null")
        val fileDescriptor = descriptor.fileDescriptor

        // Progress callbacks leave the descriptor open, while each terminal callback closes it
        // first, so it is already released when the caller's lambda runs.
        val closingListener = object : MediaTranscoder.Listener {
            override fun onTranscodeCanceled() {
                descriptor.close()
                listener.onTranscodeCanceled()
            }

            override fun onTranscodeCompleted() {
                descriptor.close()
                listener.onTranscodeCompleted()
            }

            override fun onTranscodeFailed(exception: Exception) {
                descriptor.close()
                listener.onTranscodeFailed(exception)
            }

            override fun onTranscodeProgress(progress: Double) {
                listener.onTranscodeProgress(progress)
            }
        }

        // Outcomes reach the caller only through closingListener.
        MediaTranscoder.getInstance()
                .transcodeVideo(fileDescriptor, outPath, format.strategy(), closingListener)
    }
}
