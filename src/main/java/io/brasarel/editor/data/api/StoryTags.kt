/*
 * Pairs a story id with its tag list, read from the JSON keys id and organisationTags.
 */
package io.brasarel.editor.data.api

import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.core.api.common.ContentTag

data class StoryTags(
    @JsonProperty("id") val storyId: Long,
    @JsonProperty("organisationTags") val tags: List<ContentTag>,
)
