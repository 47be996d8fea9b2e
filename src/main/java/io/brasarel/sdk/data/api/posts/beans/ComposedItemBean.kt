/*
 * Defines the typed sections of a composed feed as read from JSON by Jackson. The "type" property
 * of each object picks which nested class it becomes, and each section holds its payload under
 * "data". Being sealed, the set of section kinds is fixed here, so a Kotlin when over them can be
 * exhaustive.
 */
package io.brasarel.sdk.data.api.posts.beans

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import io.brasarel.sdk.data.api.beans.chat.ChatBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean

/**
 * The names below map type strings to subclasses. A missing or unlisted type falls back to Void,
 * which Jackson reads as null rather than failing.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = Void::class)
@JsonSubTypes(
    JsonSubTypes.Type(name = "story-card-item", value = ComposedItemBean.PostSection::class),
    JsonSubTypes.Type(name = "horizontal-story-feed", value = ComposedItemBean.HorizontalStorySection::class),
    JsonSubTypes.Type(name = "chat-promotions", value = ComposedItemBean.HorizontalChatsSection::class),
)
sealed class ComposedItemBean {

    //region -- PostSection --
    data class PostSection(
        @JsonProperty("data") val data: DataBean?
    ) : ComposedItemBean() {

        data class DataBean(
            @JsonProperty("item") val item: PostBean?,
        )
    }
    //endregion

    //region -- Horizontal story section type --
    data class HorizontalStorySection(
        @JsonProperty("data") val data: DataBean?
    ) : ComposedItemBean() {

        /**
         * storyId and count may be absent, but items is declared as a non-null list.
         */
        data class DataBean(
            @JsonProperty("storyId") val storyId: Long?,
            @JsonProperty("count") val count: Int?,
            @JsonProperty("items") val items: List<PostBean>,
        )
    }
    //endregion

    //region -- Horizontal chats section type --
    data class HorizontalChatsSection(
        @JsonProperty("data") val data: DataBean?
    ) : ComposedItemBean() {

        /**
         * The chats list holds ChatBean entries; count stays nullable.
         */
        data class DataBean(
            @JsonProperty("count") val count: Int?,
            @JsonProperty("chats") val chats: List<ChatBean>,
        )
    }
    //endregion
}
