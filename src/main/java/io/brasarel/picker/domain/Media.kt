/*
 * Models pickable media kinds as a closed hierarchy. Every variant carries a content Uri and a
 * size, so callers can handle them uniformly or match on them exhaustively.
 */
package io.brasarel.picker.domain

import android.net.Uri

sealed class Media {
    abstract val uri: Uri
    abstract val size: Long

    data class Image(
        val name: String,
        val width: Int,
        val height: Int,
        override val uri: Uri,
        override val size: Long,
    ) : Media()

    data class Video(
        val name: String,
        val width: Int,
        val height: Int,
        val duration: Int,
        override val uri: Uri,
        override val size: Long
    ) : Media()

    data class Audio(
        val name: String,
        val duration: Int,
        override val uri: Uri,
        override val size: Long
    ) : Media()

    data class Pdf(
        val name: String,
        override val uri: Uri,
        override val size: Long
    ) : Media()
}
