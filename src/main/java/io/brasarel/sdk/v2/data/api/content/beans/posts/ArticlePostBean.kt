/*
 * Gson maps an article post from JSON into this class, whose properties implement both IPostBean
 * and IArticleBean.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.data.api.content.beans.ReactionsBean
import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean

import java.util.Date

/**
 * Several JSON keys differ from the property names: mixSourceName becomes storyName, postedTime
 * becomes posted, styles becomes style and sourceName becomes source. The three Date fields are
 * parsed with the date format of the Gson instance in use, and author, headline, abstract and
 * image are the only ones declared nullable.
 */
data class ArticlePostBean(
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
    @SerializedName("sourceName") override val source: String,
    @SerializedName("title") override val title: String,
    @SerializedName("abstract") override val abstract: String?,

    @SerializedName("image") override val image: ImageBean?,
    @SerializedName("url") override val url: String
) : IPostBean, IArticleBean
