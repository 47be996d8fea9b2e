/*
 * Holds a single video post. The common post fields are overridden from PostData. On top of them
 * it adds the source, text, caption and abstract strings, an optional preview image and a required
 * video.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.entities.media.ImageData
import io.brasarel.sdk.v2.data.entities.media.VideoData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/**
 * Being a data class, its equals, hashCode and copy cover every constructor field, including the
 * comments list.
 */
data class VideoPostData(
    override val id: Long,
    override val storyId: Long,
    override val storyName: String,
    override val published: Boolean,
    override val author: IUserData?,
    override val options: Options,
    override val created: Date,
    override val updated: Date,
    override val posted: Date,
    override val healine: String,
    override val reactions: Reactions,
    override val commentsCount: Int,
    override val comments: List<Comment>,
    val sourse: String,
    val text: String,
    val caption: String,
    val abstract: String,
    val preview: ImageData?,
    val video: VideoData,
) : PostData()
