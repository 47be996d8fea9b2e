/*
 * Describes a story as read from JSON: its metadata, an optional author, a publish status and the
 * posts it contains as items. Only id is non-nullable, so every other key may be absent or null.
 */
package io.brasarel.sdk.data.api.beans.stories

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean

import java.util.Date

/**
 * Unknown JSON keys are ignored, so extra fields sent by the server do not make deserialization
 * fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StoryBean(
    @JsonProperty("id") val id: Long,
    @JsonProperty("channelId") val channelId: Long?,
    @JsonProperty("title") val title: String?,
    @JsonProperty("subtitle") val subtitle: String?,
    @JsonProperty("image") val image: ImageBean?,
    @JsonProperty("status") val status: Status?,
    @JsonProperty("created") val created: Date?,
    @JsonProperty("updated") val updated: Date?,
    @JsonProperty("position") val position: Int?,
    @JsonProperty("includeInNewsFeed") val includeInNewsFeed: Boolean?,
    @JsonProperty("includeInMixTab") val includeInMixTab: Boolean?,
    @JsonProperty("includeInMixTab2") val includeInMixTab2: Boolean?,
    @JsonProperty("readOnly") val readOnly: Boolean?,
    @JsonProperty("allowAccessToEditorLimited") val allowAccessToEditorLimited: Boolean?,
    @JsonProperty("author") val author: Owner?,
    @JsonProperty("items") val items: List<PostBean>?,
) {

    /**
     * Author of the story; it likewise skips unknown keys and leaves every field nullable.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Owner(
        @JsonProperty("id") val id: Long?,
        @JsonProperty("name") val name: String?,
        @JsonProperty("email") val email: String?,
        @JsonProperty("image") val image: ImageBean?,
    )

    enum class Status {
        /**
         * Enum constants are matched against the lowercase JSON strings given here rather than
         * their Kotlin names.
         */
        @JsonProperty("published") Published,
        @JsonProperty("unpublished") Unpublished,
    }
}
