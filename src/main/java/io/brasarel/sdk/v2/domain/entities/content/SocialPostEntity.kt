/*
 * Immutable value type for a social post that quotes someone, pairing the post's story, timing,
 * reaction and comment fields with the quoted person's details, text, images and creation date.
 */
package io.brasarel.sdk.v2.domain.entities.content

import io.brasarel.sdk.v2.domain.entities.ReactionsEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.entities.ImageEntity
import java.util.Date

/**
 * As a data class, its equality, hashCode and copy cover every constructor property. The quoted
 * person's name, handle and source must be non-null, while the headline, author, quote text, quote
 * images and quote date may be null.
 */
data class SocialPostEntity(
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

    override val headline: String?,

    override val quotePersonName: String,
    override val quotePersonHandle: String,
    override val quoteSource: String,
    override val quotePersonImage: ImageEntity?,
    override val quoteText: String?,
    override val quoteImage: ImageEntity?,
    override val quoteCreated: Date?,

) : IPostEntity, ISocialEntity
