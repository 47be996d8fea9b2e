/*
 * Describes a story within a channel, read from JSON, with its publish status, a read-only flag
 * and flags for whether limited editors and readers may access it.
 */
package io.brasarel.editor.data.api

import com.fasterxml.jackson.annotation.JsonProperty

data class TargetStoryBean(
    @JsonProperty("id") val storyId: Long,
    @JsonProperty("title") val title: String,
    @JsonProperty("status") val status: Status,
    @JsonProperty("allowAccessToEditorLimited") val allowAccessToEditorLimited: Boolean,
    @JsonProperty("allowAccessToReader") val allowAccessToReader: Boolean,
    @JsonProperty("readOnly") val readOnly: Boolean,
) {
    /**
     * Only the strings published and unpublished are mapped.
     */
    enum class Status {
        @JsonProperty("published") Published,
        @JsonProperty("unpublished") Unpublished,
    }
}
