/*
 * Turns PubNub JSON payloads into the SDK's Event hierarchy through one shared Gson instance.
 * EventDeserializer is registered for the Event base type, so fromJson<Event> sends every payload
 * through its ordered when block. That block inspects string fields such as "type", "serviceType"
 * and "subtype", plus nested "data" keys, using the opt helpers. It then hands the element back to
 * Gson with a concrete subclass. A payload that matches no rule becomes an UnknownEvent holding
 * the raw element instead of failing.
 */
package io.brasarel.sdk.messaging

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull

import io.brasarel.sdk.messaging.events.ChatReadReceiptsEvent
import io.brasarel.sdk.messaging.events.Event
import io.brasarel.sdk.messaging.events.UnknownEvent
import io.brasarel.sdk.messaging.events.chat.AddUsersEvent
import io.brasarel.sdk.messaging.events.chat.ChangeChatDescriptionEvent
import io.brasarel.sdk.messaging.events.chat.ChangeChatNameEvent
import io.brasarel.sdk.messaging.events.chat.CreateChatEvent
import io.brasarel.sdk.messaging.events.chat.JoinChatEvent
import io.brasarel.sdk.messaging.events.chat.LeaveChatEvent
import io.brasarel.sdk.messaging.events.chat.PinPostToChatEvent
import io.brasarel.sdk.messaging.events.chat.PinStoryToChatEvent
import io.brasarel.sdk.messaging.events.chat.RemoveUsersEvent
import io.brasarel.sdk.messaging.events.chat.UnPinPostToChatEvent
import io.brasarel.sdk.messaging.events.chat.UnPinStoryToChatEvent
import io.brasarel.sdk.messaging.events.messages.AttachmentMessageEvent
import io.brasarel.sdk.messaging.events.messages.DeleteMessageEvent
import io.brasarel.sdk.messaging.events.messages.TextMessageEvent

import java.lang.reflect.Type

object PubnubDeserializer {

    /**
     * Built once and shared; the PnMappingUtil extensions decode through this instance.
     */
    val instance: Gson = GsonBuilder().registerTypeAdapter(Event::class.java, EventDeserializer())
        .registerTypeAdapter(Event::class.java, EventDeserializer()).create()

    /**
     * With T = Event the custom deserializer runs. With a concrete subclass, Gson decodes
     * reflectively and skips the routing, because the adapter is registered for the exact Event
     * type.
     */
    inline fun <reified T> fromJson(json: JsonElement): T = instance.fromJson(json, T::class.java)

    // Resolves a dot-separated key path; missing and JSON null values give null.
    fun JsonElement.opt(key: String): JsonElement? {
        // Arrays, primitives and JSON null have no keys, so any path through them resolves to
        // null.
        if (!this.isJsonObject) return null

        // For "data.oldPinned.type" the first dot is at index 4, so "data" is looked up here. The
        // rest, "oldPinned.type", is resolved recursively on that child, one segment per call.
        val firstDotIndex = key.indexOf('.')
        val objectKey = if (firstDotIndex < 0) key else key.substring(0, firstDotIndex)

        return if (key == objectKey) {
            with(this.asJsonObject.get(objectKey)) {
                // JsonNull is filtered only at the last segment. An intermediate JsonNull is not
                // an object, so the next recursive call returns null at its first check.
                if (this != null && this != JsonNull.INSTANCE) this else null
            }
        } else {
            this.asJsonObject.get(objectKey)?.opt(key.substring(firstDotIndex + 1))
        }
    }

    /**
     * These return null only when the path is missing or null. Any present value goes through
     * Gson's own asLong/asString conversion.
     */
    fun JsonElement.optLong(key: String): Long? = this.opt(key)?.asLong
    fun JsonElement.optString(key: String): String? = this.opt(key)?.asString

    class EventDeserializer : JsonDeserializer<Event> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): Event {
            // The first matching rule wins, and several rules are broader versions of earlier
            // ones, so reordering branches changes which event type a payload becomes.
            return when {
                // Deserializing to a concrete subclass does not re-enter this deserializer, since
                // the adapter applies to Event itself.
                json.isMessageEvent -> context.deserialize(json, TextMessageEvent::class.java)
                json.isAttachmentEvent -> context.deserialize(
                    json,
                    AttachmentMessageEvent::class.java
                )
                json.isCreateEvent -> context.deserialize(json, CreateChatEvent::class.java)
                // Join and leave with data.self must be tested before the add-users and
                // remove-users rules. Those rules match the same subtype without checking
                // data.self.
                json.isJoinEvent -> context.deserialize(json, JoinChatEvent::class.java)
                json.isLeaveEvent -> context.deserialize(json, LeaveChatEvent::class.java)
                json.isAddUsersEvent -> context.deserialize(json, AddUsersEvent::class.java)
                json.isRemoveUsersEvent -> context.deserialize(json, RemoveUsersEvent::class.java)
                // The "change" rules differ only by which data key is present. A payload carrying
                // several keys, such as both data.name and data.item, takes the earliest in this
                // order: name, payload, story, item, oldPinned.
                json.isChangeNameEvent -> context.deserialize(json, ChangeChatNameEvent::class.java)
                json.isChangeDescriptionEvent -> context.deserialize(
                    json,
                    ChangeChatDescriptionEvent::class.java
                )
                json.isPinStoryEvent -> context.deserialize(json, PinStoryToChatEvent::class.java)
                json.isPinPostEvent -> context.deserialize(json, PinPostToChatEvent::class.java)
                json.isUnPinStoryEvent -> context.deserialize(
                    json,
                    UnPinStoryToChatEvent::class.java
                )
                json.isUnPinPostEvent -> context.deserialize(json, UnPinPostToChatEvent::class.java)
                json.isDeleteMessageEvent -> context.deserialize(
                    json,
                    DeleteMessageEvent::class.java
                )
                // Only serviceType is checked here. Any payload with serviceType "readReceipt"
                // that missed the earlier rules lands here, even one whose type is "delete".
                json.isChatReadReceipts -> context.deserialize(
                    json,
                    ChatReadReceiptsEvent::class.java
                )
                else -> UnknownEvent(-1L, json)
            }
        }

        private val JsonElement.isMessageEvent: Boolean
            get() = optString("type") == "text"

        private val JsonElement.isAttachmentEvent: Boolean
            get() = optString("type") == "post"

        private val JsonElement.isCreateEvent: Boolean
            get() = optString("type") == "info"
                    && optString("serviceType") == "chat"
                    && optString("subtype") == "create"

        private val JsonElement.isJoinEvent: Boolean
            get() = optString("type") == "info"
                    && optString("serviceType") == "chat"
                    && optString("subtype") == "join"
                    && opt("data.self") != null

        private val JsonElement.isLeaveEvent: Boolean
            get() = optString("type") == "info"
                    && optString("serviceType") == "chat"
                    && optString("subtype") == "leave"
                    && opt("data.self") != null

        private val JsonElement.isAddUsersEvent: Boolean
            get() = optString("type") == "info"
                    && optString("serviceType") == "chat"
                    && optString("subtype") == "join"

        private val JsonElement.isRemoveUsersEvent: Boolean
            get() = optString("type") == "info"
                    && optString("serviceType") == "chat"
                    && optString("subtype") == "leave"

        private val JsonElement.isChangeNameEvent: Boolean
            get() = optString("type") == "info"
                    && optString("serviceType") == "chat"
                    && optString("subtype") == "change"
                    && opt("data.name") != null

        private val JsonElement.isChangeDescriptionEvent: Boolean
            get() = optString("type") == "info"
                    && optString("serviceType") == "chat"
                    && optString("subtype") == "change"
                    && opt("data.payload") != null

        private val JsonElement.isPinStoryEvent: Boolean
            get() = optString("type") == "info"
                    && optString("serviceType") == "chat"
                    && optString("subtype") == "change"
                    && opt("data.story") != null

        private val JsonElement.isPinPostEvent: Boolean
            get() = optString("type") == "info"
                    && optString("serviceType") == "chat"
                    && optString("subtype") == "change"
                    && opt("data.item") != null

        /**
         * An unpinned story and an unpinned post are told apart by data.oldPinned.type. If that
         * field is absent or JSON null, the payload is a story; if present, it is a post.
         */
        private val JsonElement.isUnPinStoryEvent: Boolean
            get() = optString("type") == "info"
                    && optString("serviceType") == "chat"
                    && optString("subtype") == "change"
                    && opt("data.oldPinned") != null
                    && opt("data.oldPinned.type") == null

        private val JsonElement.isUnPinPostEvent: Boolean
            get() = optString("type") == "info"
                    && optString("serviceType") == "chat"
                    && optString("subtype") == "change"
                    && opt("data.oldPinned") != null
                    && opt("data.oldPinned.type") != null

        /**
         * Unlike the chat rules, this one does not consult "type".
         */
        private val JsonElement.isChatReadReceipts: Boolean
            get() = optString("serviceType") == "readReceipt"

        /**
         * This is the last known rule, so it is reached only when every rule before it failed.
         */
        private val JsonElement.isDeleteMessageEvent: Boolean
            get() = optString("type") == "delete"
    }
}
