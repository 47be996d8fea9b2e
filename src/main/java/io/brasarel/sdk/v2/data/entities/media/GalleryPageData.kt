/*
 * Models a gallery page as exactly one of three variants, image, audio or video, sharing id, title
 * and description; being sealed, an exhaustive when needs no else branch.
 */
package io.brasarel.sdk.v2.data.entities.media

sealed class GalleryPageData {
    abstract val id: Long
    abstract val title: String
    abstract val description: String
    data class Image(
        override val id: Long,
        override val title: String,
        override val description: String,
        val image: ImageData
    ) : GalleryPageData()

    /**
     * Unlike image pages, audio and video pages may lack a preview image.
     */
    data class Audio(
        override val id: Long,
        override val title: String,
        override val description: String,
        val preview: ImageData?,
        val audio: AudioData
    ) : GalleryPageData()

    data class Video(
        override val id: Long,
        override val title: String,
        override val description: String,
        val preview: ImageData?,
        val video: VideoData
    ) : GalleryPageData()
}
