/*
 * Holds one video post parsed from JSON by Gson and exposes it through IPostBean and
 * IMediaVideoPost; it carries the same shared post fields as the text post type, plus a caption,
 * an image, a video and text.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.api.content.beans.ReactionsBean
import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean
import io.brasarel.sdk.v2.data.api.content.beans.media.VideoBean
import java.util.Date

/**
 * Key mappings match the text post, and caption additionally reads the JSON key title. Unlike the
 * text post, text is nullable here, while video is non-null and image may be null; as a data
 * class, equality and copy cover every constructor property, including the nested beans.
 */
data class VideoPostBean(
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
        @SerializedName("title")
        override val caption: String?,
        @SerializedName("subHeadline")
        override val heading: String?,

        @SerializedName("image")
        override val image: ImageBean?,
        @SerializedName("video")
        override val video: VideoBean,
        @SerializedName("text")
        override val text: String?
) : IPostBean, IMediaVideoPost {

}
