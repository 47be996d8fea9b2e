/*
 * Adds the source, text and sub-headline fields to PostBean; absent keys stay null.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty


import io.brasarel.sdk.data.api.beans.posts.common.PostBean

/** Feed post of type "editorial" (see PostBean). */
@JsonIgnoreProperties(ignoreUnknown = true)
class TextPostBean : PostBean() {
    @JsonProperty("sourceName")
    var sourceName: String? = null

    @JsonProperty("text")
    var text: String? = null

    /**
     * The subHeadline key is read into intro.
     */
    @JsonProperty("subHeadline")
    var intro: String? = null
}
