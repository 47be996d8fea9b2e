/*
 * Adds the audio post fields to PostBean; Jackson fills each property from its annotated key and
 * leaves absent ones null.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.media.AudioBean
import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean

/** Feed post of type "audio" (see PostBean); the JSON "title" is its caption. */
@JsonIgnoreProperties(ignoreUnknown = true)
class AudioPostBean : PostBean() {
    @JsonProperty("sourceName")
    var sourceName: String? = null

    @JsonProperty("text")
    var text: String? = null

    /**
     * The subHeadline key is read into intro.
     */
    @JsonProperty("subHeadline")
    var intro: String? = null

    /**
     * The audio media itself; image below is a separate picture for the post.
     */
    @JsonProperty("audio")
    var audio: AudioBean? = null

    @JsonProperty("image")
    var image: ImageBean? = null

    /**
     * The property is caption, though the JSON key is title.
     */
    @JsonProperty("title")
    var caption: String? = null
}
