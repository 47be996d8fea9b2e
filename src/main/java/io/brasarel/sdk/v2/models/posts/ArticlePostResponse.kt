/*
 * Describes an article post deserialized by Gson and maps JSON keys onto the IPost and IArticle
 * properties. Every field except author has a default: -1 for ids, ZERO_DATE for dates,
 * ZERO_REACTION for reactions, empty strings for text and null for image.
 */
package io.brasarel.sdk.v2.models.posts

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.models.IArticle
import io.brasarel.sdk.v2.models.IPost
import io.brasarel.sdk.v2.models.media.Image
import io.brasarel.sdk.v2.network.ZERO_DATE
import io.brasarel.sdk.v2.network.ZERO_REACTION
import io.brasarel.sdk.v2.types.PostType
import java.util.Date

/**
 * Two JSON keys differ from the property names: postedTime fills posted and sourceName fills
 * source. author has no default, so Kotlin callers must always pass it, while type defaults to
 * PostType.Article.
 */
data class ArticlePostResponse(
    @SerializedName("id")
    override val id: Long = -1,
    @SerializedName("storyId")
    override val storyId: Long = -1,
    @SerializedName("userId")
    override val userId: Long = -1,
    @SerializedName("channelId")
    override val channelId: Long = -1,
    @SerializedName("type")
    override val type: PostType = PostType.Article,
    @SerializedName("created")
    override val created: Date = ZERO_DATE,
    @SerializedName("updated")
    override val updated: Date = ZERO_DATE,
    @SerializedName("postedTime")
    override val posted: Date = ZERO_DATE,
    @SerializedName("headline")
    override val headline: String = "",
    @SerializedName("reactions")
    override val reactions: ReactionsResponse = ZERO_REACTION,
    @SerializedName("author")
    override val author: IPostAuthor?,
    @SerializedName("title")
    override val title: String = "",
    @SerializedName("abstract")
    override val abstract: String = "",
    @SerializedName("sourceName")
    override val source: String = "",
    @SerializedName("url")
    override val url: String = "",
    @SerializedName("image")
    override val image: Image? = null
) : IPost, IArticle
