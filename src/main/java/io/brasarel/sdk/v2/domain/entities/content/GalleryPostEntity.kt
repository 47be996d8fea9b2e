/*
 * Holds one gallery post as immutable values: story and publishing metadata, author, reactions and
 * comment settings, and an ordered list of pages in data. The nested classes are the concrete page
 * records for image, audio and video content, each with an optional title and description.
 */
package io.brasarel.sdk.v2.domain.entities.content

import io.brasarel.sdk.v2.domain.entities.ReactionsEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.entities.AudioEntity
import io.brasarel.sdk.v2.domain.entities.ImageEntity
import io.brasarel.sdk.v2.domain.entities.VideoEntity
import java.util.Date

/**
 * As a data class, two posts compare equal only when every field matches, including each page in
 * data.
 */
data class GalleryPostEntity(
    override val id: Long,
    override val storyId: Long,
    override val storyName: String,
    override val published: Boolean,
    override val created: Date,
    override val updated: Date,
    override val posted: Date,
    override val showAuthor: Boolean,
    override val reactions: ReactionsEntity,
    override val author: UserEntity?,
    override val commentsCount: Int,
    override val commentsEnabled: Boolean,
    override val type: GalleryType,
    override val headline: String?,
    override val source: String?,
    override val caption: String?,
    override val heading: String?,
    override val image: ImageEntity?,
    override val text: String?,
    override val data: List<IPage>
) : IPostEntity, IGalleryEntity {

    /**
     * An image page always carries an image, while audio and video pages make the image optional
     * and require their media object.
     */
    data class ImagePage(
        override val title: String?,
        override val description: String?,
        override val image: ImageEntity
    ) : IImagePage

    data class AudioPage(
        override val title: String?,
        override val description: String?,
        override val image: ImageEntity?,
        override val audio: AudioEntity
    ) : IAudioPage

    data class VideoPage(
        override val title: String?,
        override val description: String?,
        override val image: ImageEntity?,
        override val video: VideoEntity
    ) : IVideoPage

}
