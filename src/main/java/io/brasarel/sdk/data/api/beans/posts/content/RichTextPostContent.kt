/*
 * Holds rich-text post blocks parsed from JSON; null entries inside the blocks array are dropped
 * on reading.
 */
package io.brasarel.sdk.data.api.beans.posts.content

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.fasterxml.jackson.annotation.Nulls

data class RichTextPostContent(
        @JsonProperty("blocks") @JsonSetter(contentNulls = Nulls.SKIP) val blocks: List<RichTextBlockBean>?,
)
