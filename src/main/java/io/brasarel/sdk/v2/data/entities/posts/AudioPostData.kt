/*
 * Models an audio post: the fields every post shares, overridden from PostData, plus its own text,
 * caption and abstract, a nullable preview image and a required audio.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.entities.media.AudioData
import io.brasarel.sdk.v2.data.entities.media.ImageData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/**
 * As a data class, its equals, hashCode and copy use all these constructor properties, so two
 * audio posts are equal only when every field matches.
 */
data class AudioPostData(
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
    override val commentsCount : Int,
    override val comments : List<Comment>,
    val sourse: String,
    val text: String,
    val caption: String,
    val abstract: String,
    val preview: ImageData?,
    val audio: AudioData
) : PostData()
