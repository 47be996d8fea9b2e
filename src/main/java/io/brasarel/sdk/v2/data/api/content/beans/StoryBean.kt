/*
 * Holds a story of the older content JSON, with an optional cover ImageBean and a nested
 * StoryAuthorBean. Gson fills the fields by their @SerializedName keys. Because items is a list of
 * Any, its elements come out as Gson's generic maps and values.
 */
package io.brasarel.sdk.v2.data.api.content.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

/** A story of the older Gson content JSON. */
data class StoryBean(
    @SerializedName("id") val id: Long,
    @SerializedName("channelId") val channelId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("image") val image: ImageBean?,
    @SerializedName("status") val status: String,
    @SerializedName("author") val author: StoryAuthorBean,
    @SerializedName("created") val created: Date,
    @SerializedName("updated") val updated: Date,
    @SerializedName("position") val position: Int,
    @SerializedName("items") val items: List<Any>,
    @SerializedName("itemsCount") val itemsCount: Int,
    @SerializedName("readOnly") val readOnly: Boolean,
    @SerializedName("allowAccessToEditorLimited") val allowAccessToEditorLimited: Boolean,
    @SerializedName("allowComment") val allowComment: Boolean,
    @SerializedName("includeInNewsFeed") val includeInNewsFeed: Boolean,
) {
    /**
     * The story's author is an id, a display name and an optional avatar in the same ImageBean
     * shape as the story image.
     */
    data class StoryAuthorBean(
        @SerializedName("id") val id: Long,
        @SerializedName("name") val name: String,
        @SerializedName("image") val image: ImageBean?,
    )
}
