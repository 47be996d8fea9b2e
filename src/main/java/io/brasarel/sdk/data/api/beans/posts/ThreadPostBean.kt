/*
 * Adds a title and a text to PostBean, each null when its key is absent.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty


import io.brasarel.sdk.data.api.beans.posts.common.PostBean

/** Feed post of type "thread" (see PostBean). */
@JsonIgnoreProperties(ignoreUnknown = true)
class ThreadPostBean : PostBean() {
    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("text")
    var text: String? = null
}
