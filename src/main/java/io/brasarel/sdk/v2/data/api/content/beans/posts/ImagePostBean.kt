/*
 * Holds one image post decoded from JSON by Gson; each property is read from the key in its
 * @SerializedName, so posted comes from "postedTime", heading from "subHeadline", style from
 * "styles" and source from "sourceName". It implements IPostBean for the shared post fields and
 * IMediaImagePost for the image.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.data.api.content.beans.ReactionsBean
import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean

import java.util.Date

/**
 * Same fields and key mapping as AudioPostBean but without audio, and image is non-null here
 * rather than optional; data-class equality covers every property, not just id.
 */
data class ImagePostBean(
    @SerializedName(value = "id")
    override val id: Long,
    @SerializedName(value = "storyId")
    override val storyId: Long,
    @SerializedName(value = "mixSourceName")
    override val storyName: String,
    @SerializedName(value = "published")
    override val published: Boolean,
    @SerializedName(value = "created")
    override val created: Date,
    @SerializedName(value = "updated")
    override val updated: Date,
    @SerializedName(value = "postedTime")
    override val posted: Date,
    @SerializedName(value = "styles")
    override val style: PostStyleBean,
    @SerializedName(value = "options")
    override val options: PostOptionsBean,
    @SerializedName(value = "reactions")
    override val reactions: ReactionsBean,
    @SerializedName(value = "author")
    override val author: PostAuthorBean?,
    @SerializedName(value = "commentsCount")
    override val commentsCount: Int,
    @SerializedName(value = "headline")
    override val headline: String?,
    @SerializedName(value = "sourceName")
    override val source: String?,
    @SerializedName(value = "title")
    override val caption: String?,
    @SerializedName(value = "subHeadline")
    override val heading: String?,
    @SerializedName(value = "image")
    override val image: ImageBean,
    @SerializedName(value = "text")
    override val text: String?,
) : IPostBean, IMediaImagePost
