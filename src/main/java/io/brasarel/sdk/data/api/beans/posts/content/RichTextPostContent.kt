package io.brasarel.sdk.data.api.beans.posts.content

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Callers must handle blocks being null as well as empty.
 */
data class RichTextPostContent(
        @JsonProperty("blocks") val blocks: List<RichTextBlockBean>?,
)
