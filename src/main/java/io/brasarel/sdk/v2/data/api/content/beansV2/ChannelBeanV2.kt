/*
 * Holds a channel as Jackson reads it, with its stories as a list of StoryInfoBean. Unknown keys
 * are skipped, and absent optional keys take the constructor defaults. A channel without a role
 * therefore reads as Reader, and one without stories gets an empty list.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/** A channel of GET channels, with the user's role in it and its stories. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ChannelBeanV2(
    @JsonProperty("id") val id: Long,
    @JsonProperty("name") val name: String,
    @JsonProperty("subdomain") val subdomain: String = "",
    @JsonProperty("ownerId") val ownerId: Long? = null,
    @JsonProperty("ownerName") val ownerName: String? = null,
    @JsonProperty("ownerEmail") val ownerEmail: String? = null,
    @JsonProperty("organisationId") val organisationId: Long,
    @JsonProperty("organisationName") val organisationName: String,
    @JsonProperty("created") val created: Date,
    @JsonProperty("pinnedStoryId") val pinnedStoryId: Long? = null,
    @JsonProperty("url") val url: String? = null,
    @JsonProperty("role") val role: Role = Role.Reader,
    @JsonProperty("stories") val stories: List<StoryInfoBean> = emptyList(),
) {
    /**
     * Maps the JSON role strings to constants; "staff-access" reads as Staff and "editor-limited"
     * as EditorLimited.
     */
    enum class Role {
        @JsonProperty("owner") Owner,
        @JsonProperty("admin") Admin,
        @JsonProperty("editor") Editor,
        @JsonProperty("staff-access") Staff,
        @JsonProperty("editor-limited") EditorLimited,
        @JsonProperty("reader") Reader
    }

    /**
     * A short story entry inside a channel, with id, title, status and the editor-limited access
     * flag. A missing status reads as Published and a missing title as empty.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class StoryInfoBean(
        @JsonProperty("id") val id: Long,
        @JsonProperty("title") val title: String = "",
        @JsonProperty("status") val status: Status = Status.Published,
        @JsonProperty("allowAccessToEditorLimited") val allowAccessToEditorLimited: Boolean = false,
    ) {
        /**
         * The two status strings, "published" and "unpublished".
         */
        enum class Status {
            @JsonProperty("published") Published,
            @JsonProperty("unpublished") Unpublished
        }
    }
}
