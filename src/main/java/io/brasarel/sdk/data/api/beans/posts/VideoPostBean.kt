/*
 * Adds the video post fields to PostBean; Jackson fills each property from its annotated key and
 * leaves absent ones null.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.media.VideoBean
import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean

/** Feed post of type "video" (see PostBean); the JSON "title" is its caption. */
@JsonIgnoreProperties(ignoreUnknown = true)
class VideoPostBean : PostBean() {
    @JsonProperty("sourceName")
    var sourceName: String? = null

    @JsonProperty("text")
    var text: String? = null

    /**
     * The subHeadline key is stored as intro.
     */
    @JsonProperty("subHeadline")
    var intro: String? = null

    /**
     * The video media itself; image below is a separate picture for the post.
     */
    @JsonProperty("video")
    var video: VideoBean? = null

    @JsonProperty("image")
    var image: ImageBean? = null

    /**
     * Kotlin name caption, JSON key title.
     */
    @JsonProperty("title")
    var caption: String? = null
}
