/*
 * Same fields as the article bean except url; Jackson fills them from the annotated keys, and
 * absent ones stay null.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean

/** Feed post of type "post" (see PostBean). */
@JsonIgnoreProperties(ignoreUnknown = true)
class RichTextPostBean : PostBean() {
    /**
     * The JSON key is sourceName, the Kotlin property source.
     */
    @JsonProperty("sourceName")
    var source: String? = null

    @JsonProperty("image")
    var image: ImageBean? = null

    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("abstract")
    var abstract: String? = null

    @JsonProperty("contentAuthor")
    var contentAuthor: String? = null

    /**
     * Nullable, so an absent key gives null and not 0.
     */
    @JsonProperty("contentReadTime")
    var contentReadTime: Int? = null
}
