/*
 * Holds a story as Jackson reads it, with its posts as PostBeanV2 values, each one built by
 * PostBeanV2Deserialiser. Unknown keys are skipped. Absent keys take the defaults: empty title and
 * subtitle, no image or author, Published status, position 0, every flag false and no items.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.v2.data.api.content.beansV2.media.ImageBean
import java.util.Date

/** A story (mix) of GET channels/{id}, with its items unless excludeItems was asked for. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StoryBeanV2(
    @JsonProperty("id") val id: Long,
    @JsonProperty("channelId") val channelId: Long,
    @JsonProperty("title") val title: String = "",
    @JsonProperty("subtitle") val subtitle: String = "",
    @JsonProperty("image") val image: ImageBean? = null,
    @JsonProperty("author") val author: AuthorBean? = null,
    @JsonProperty("status") val status: Status = Status.Published,
    @JsonProperty("created") val created: Date,
    @JsonProperty("updated") val updated: Date,
    @JsonProperty("position") val position: Int = 0,
    @JsonProperty("readOnly") val readOnly: Boolean = false,
    @JsonProperty("allowAccessToEditorLimited") val allowAccessToEditorLimited: Boolean = false,
    @JsonProperty("includeInNewsFeed") val includeInNewsFeed: Boolean = false,
    @JsonProperty("includeInMixTab") val includeInMixTab: Boolean = false,
    @JsonProperty("items") val items: List<PostBeanV2> = emptyList(),
) {
    /**
     * The two story status strings; a story without a status reads as Published.
     */
    enum class Status {
        @JsonProperty("published") Published,
        @JsonProperty("unpublished") Unpublished
    }

    /**
     * The story author; the name is empty and the image null when those keys are absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class AuthorBean(
        @JsonProperty("id") val id: Long,
        @JsonProperty("name") val name: String = "",
        @JsonProperty("image") val image: ImageBean? = null,
    )
}
