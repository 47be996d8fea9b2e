/*
 * Marks an attachment id as an image or a video.
 */
package io.brasarel.sdk.data.usecases.comments

sealed class AttachmentId {
    /**
     * Null unless this is an Image; videoId works the same way for Video.
     */
    val imageId: Long? get() = (this as? Image)?.id
    val videoId: Long? get() = (this as? Video)?.id
    abstract val id: Long
    data class Image(override val id: Long) : AttachmentId()
    data class Video(override val id: Long) : AttachmentId()
}
