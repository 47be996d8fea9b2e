/*
 * Models one gallery page as a sealed type: every page has an id, title and description, and each
 * variant adds its own image, video or audio payload.
 */
package io.brasarel.sdk.v2.domain.entities

sealed class GalleryPageEntity {
    abstract val id: Long
    abstract val title: String
    abstract val description: String

    data class Image(
        override val id: Long,
        override val title: String,
        override val description: String,
        val image: ImageEntity
    ): GalleryPageEntity()

    /**
     * Video and Audio pages may lack a cover image, unlike Image pages.
     */
    data class Video(
        override val id: Long,
        override val title: String,
        override val description: String,
        val image: ImageEntity?,
        val video: VideoEntity
    ): GalleryPageEntity()

    data class Audio(
        override val id: Long,
        override val title: String,
        override val description: String,
        val image: ImageEntity?,
        val audio: AudioEntity
    ): GalleryPageEntity()
}
