/*
 * Holds an immutable text post, made of the common post fields it overrides from PostData plus its
 * sourse, text and abstract strings.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/**
 * No parameter has a default, so callers must supply every value. The generated equals, hashCode
 * and copy cover all fields, including the comments list.
 */
data class TextPostData (
    override val id : Long,
    override val storyId: Long,
    override val storyName : String,
    override val published : Boolean,
    override val author : IUserData?,
    override val options: Options,
    override val created : Date,
    override val updated : Date,
    override val posted : Date,
    override val healine: String,
    override val reactions: Reactions,
    override val commentsCount: Int,
    override val comments: List<Comment>,

    val sourse : String,
    val text: String,
    val abstract : String,
) : PostData()
