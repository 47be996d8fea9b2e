/*
 * Holds one text post parsed from JSON by Gson and exposes it through the IPostBean and
 * IMediaTextPost interfaces.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.api.content.beans.ReactionsBean
import java.util.Date

/**
 * Some names differ from their JSON keys: storyName reads mixSourceName, posted reads postedTime,
 * style reads styles, source reads sourceName and heading reads subHeadline, so only the key
 * strings must match the payload. Here text is non-null, while author, headline, source and
 * heading may be null.
 */
data class TextPostBean(
        @SerializedName("id")
        override val id: Long,
        @SerializedName("storyId")
        override val storyId: Long,
        @SerializedName("mixSourceName")
        override val storyName: String,
        @SerializedName("published")
        override val published: Boolean,
        @SerializedName("created")
        override val created: Date,
        @SerializedName("updated")
        override val updated: Date,
        @SerializedName("postedTime")
        override val posted: Date,
        @SerializedName("styles")
        override val style: PostStyleBean,
        @SerializedName("options")
        override val options: PostOptionsBean,
        @SerializedName("reactions")
        override val reactions: ReactionsBean,
        @SerializedName("author")
        override val author: PostAuthorBean?,

        @SerializedName("commentsCount")
        override val commentsCount: Int,
        @SerializedName("headline")
        override val headline: String?,
        @SerializedName("sourceName")
        override val source: String?,
        @SerializedName("subHeadline")
        override val heading: String?,

        @SerializedName("text")
        override val text: String
) : IPostBean, IMediaTextPost {

}
