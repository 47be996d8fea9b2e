/*
 * Holds an immutable post that quotes outside content, pairing the common post fields it overrides
 * from PostData with the quoted item's link, person, source, text, images and creation time.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.entities.media.ImageData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/**
 * Every constructor argument is required except quoteCreated, which defaults to Date(0), the
 * epoch. Both quote images may be null, while all quote strings are non-null.
 */
data class SocialPostData (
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

    val quoteUrl: String,
    val quotePersonName: String,
    val quotePersonHandle: String,
    val quotePersonImage:  ImageData?,
    val quoteSource: String,
    val quoteText: String,
    val quoteImage: ImageData?,
    val quoteCreated: Date = Date(0)
) : PostData()
