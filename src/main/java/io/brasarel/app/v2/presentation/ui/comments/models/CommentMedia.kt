/*
 * Represents a comment attachment as a local or remote image or video. Local variants keep a
 * content Uri with pixel dimensions, while remote variants keep a numeric id and a string address.
 * The companion factories read a local Uri's dimensions, swap them when the media is rotated 90 or
 * 270 degrees, and fall back to 16 by 9 when they can't be read.
 */
package io.brasarel.app.v2.presentation.ui.comments.models

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore

sealed class CommentMedia {
    data class LocalVideo(
        val uri: Uri,
        val width: Int,
        val height: Int
    ) : CommentMedia()

    data class LocalImage(
        val uri: Uri,
        val width: Int,
        val height: Int
    ) : CommentMedia()

    data class RemoteVideo(
        val id: Long,
        val uri: String,
    ) : CommentMedia()

    data class RemoteImage(
        val id: Long,
        val uri: String,
    ) : CommentMedia()

    companion object {
        fun localVideo(
            context: Context,
            uri: Uri
        ): LocalVideo {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            // The retriever is released in the finally block, whether the try returns or throws.
            try {
                mediaMetadataRetriever.setDataSource(context, uri)
                // Each missing metadata key falls back on its own, so a known width can pair with
                // the default height 9.
                val videoWidth =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 16
                val videoHeight =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 9
                val videoRotation =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt() ?: 0
                // A 1920x1080 video stored with rotation 90 becomes LocalVideo(uri, 1080, 1920),
                // matching how it displays.
                return when (videoRotation) {
                    90, 270 -> {
                        LocalVideo(uri, videoHeight, videoWidth)
                    }
                    else -> {
                        LocalVideo(uri, videoWidth, videoHeight)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mediaMetadataRetriever.release()
            }
            // Only reached after an exception, because every path through the try returns.
            return LocalVideo(uri, 16, 9)
        }

        fun localImage(context: Context, uri: Uri): LocalImage {
            val metadata = arrayOf(MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.ORIENTATION)
            // If the query returns a null cursor or no rows, execution falls through to the 16 by
            // 9 default.
            context.contentResolver.query(uri, metadata, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val width = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH))
                    val height = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT))
                    val orientation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION))
                    // The orientation column is read as an int, and only 90 or 270 swap width and
                    // height.
                    if (orientation == 90 || orientation == 270) {
                        return LocalImage(uri, height, width)
                    }
                    return LocalImage(uri, width, height)
                }
            }
            return LocalImage(uri, 16, 9)
        }
    }
}
