/*
 * Describes a story by id, title, publication status and read-only flag; every field is nullable.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonProperty

data class PostStory(
    @JsonProperty("id") val id: Long?,
    @JsonProperty("status") val status: Status?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("readOnly") val readOnly: Boolean?
) {
    /**
     * Maps the JSON strings "published" and "unpublished".
     */
    enum class Status {
        @JsonProperty("published")
        Published,
        @JsonProperty("unpublished")
        Unpublished
    }
}
