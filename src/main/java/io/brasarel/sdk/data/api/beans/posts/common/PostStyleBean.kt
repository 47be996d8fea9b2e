/*
 * Holds a post's display style, which is whether to show the author and which teaser layout to
 * use.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class PostStyleBean {
    @JsonProperty("showAuthor")
    var showAuthor = false

    /**
     * Defaults to Default, which is written as "standard".
     */
    @JsonProperty("teaserStyle")
    var teaserStyle: TeasetStyle = TeasetStyle.Default


    /**
     * Constant names differ from their JSON values, so SmallNoText is "small_without_text" and Big
     * is "big_without_text"; match on the annotations, not the names.
     */
    enum class TeasetStyle {
        @JsonProperty("standard")
        Default,
        @JsonProperty("small_with_text")
        SmallWithText,
        @JsonProperty("small_without_text")
        SmallNoText,
        @JsonProperty("big_without_text")
        Big
    }
}
