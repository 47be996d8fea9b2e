/*
 * Models one social post parsed by Gson and exposes it through both IPostBean and ISocialBean by
 * overriding their properties. Nested author, style, options, reactions and image objects parse
 * into their own bean types, and only the author, headline, quote text, quote date and image
 * fields are declared nullable.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.data.api.content.beans.ReactionsBean
import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean

import java.util.Date

/**
 * Several property names differ from their JSON keys: storyName comes from mixSourceName, posted
 * from postedTime, style from styles, quotePersonName from quotePerson, quoteText from quote and
 * quoteImage from image, so keys change only in the annotations.
 */
data class SocialPostBean(
    @SerializedName("id") override val id: Long,
    @SerializedName("storyId") override val storyId: Long,
    @SerializedName("mixSourceName") override val storyName: String,
    @SerializedName("published") override val published: Boolean,
    @SerializedName("created") override val created: Date,
    @SerializedName("updated") override val updated: Date,
    @SerializedName("postedTime") override val posted: Date,
    @SerializedName("styles") override val style: PostStyleBean,
    @SerializedName("options") override val options: PostOptionsBean,
    @SerializedName("reactions") override val reactions: ReactionsBean,
    @SerializedName("author") override val author: PostAuthorBean?,
    @SerializedName("commentsCount") override val commentsCount: Int,
    @SerializedName("headline") override val headline: String?,
    @SerializedName("quotePerson") override val quotePersonName: String,
    @SerializedName("quotePersonHandle") override val quotePersonHandle: String,
    @SerializedName("quoteSource") override val quoteSource: String,
    @SerializedName("quotePersonImage") override val quotePersonImage: ImageBean?,
    @SerializedName("quote") override val quoteText: String?,
    @SerializedName("image") override val quoteImage: ImageBean?,
    @SerializedName("quoteCreated") override val quoteCreated: Date?
) : IPostBean, ISocialBean
