/*
 * Models a gallery page as one of three variants sharing id, title and description, each holding
 * its own media, so a when over GalleryPage needs no else branch.
 */
package io.brasarel.app.v2.entities.posts

import io.brasarel.app.v2.entities.Media

sealed class GalleryPage {
    abstract val id: Long
    abstract val title: String
    abstract val description: String

    data class Image(
        override val id: Long,
        override val title: String,
        override val description: String,
        val image: Media.Image
    ) : GalleryPage()

    /**
     * Unlike Image, the image here is nullable, so a video or audio page may lack a still picture.
     */
    data class Video(
        override val id: Long,
        override val title: String,
        override val description: String,
        val image: Media.Image?,
        val video: Media.Video
    ) : GalleryPage()

    data class Audio(
        override val id: Long,
        override val title: String,
        override val description: String,
        val image: Media.Image?,
        val audio: Media.Audio
    ) : GalleryPage()
}
