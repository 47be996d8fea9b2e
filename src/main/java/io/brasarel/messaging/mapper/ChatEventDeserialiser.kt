/*
 * Turns chat event JSON into ChatEvent subtypes by reading the root "type" string and handing the
 * same object back to Gson's context to build the chosen concrete class. Info events are split
 * further by which key appears inside their "data" object. That key's value is copied up to the
 * root first, so the concrete class can read it as a top-level field. Unrecognised types become
 * UnknownEvent holding the raw JSON.
 */
package io.brasarel.messaging.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import io.brasarel.messaging.beans.chat.AttachmentMessage
import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.beans.chat.InfoChatEvent
import io.brasarel.messaging.beans.chat.TextMessage
import io.brasarel.messaging.beans.chat.UnknownEvent

import java.lang.reflect.Type

class ChatEventDeserialiser : JsonDeserializer<ChatEvent> {
    private fun infoEvent(
        context: JsonDeserializationContext,
        json: JsonObject
    ): ChatEvent {

        // The checks run in order, so data holding both "name" and "payload" becomes ChangeName.
        // JsonObject.get returns null for a missing "data", so the unwrapping throws instead of
        // reaching UnknownEvent.
        val data = json.get("data").asJsonObject
        return when {
            data.has("name") -> {
                // addProperty changes the caller's JSON tree in place before it is deserialised.
                json.addProperty("name", data.get("name").asString)
                context.deserialize(json, InfoChatEvent.ChangeName::class.java)
            }
            data.has("payload") -> {
                json.addProperty("payload", data.get("payload").asString)
                context.deserialize(json, InfoChatEvent.ChangePayload::class.java)
            }
            data.has("accessType") -> {
                json.addProperty("accessType", data.get("accessType").asString)
                context.deserialize(json, InfoChatEvent.ChangeAccessType::class.java)
            }
            else -> UnknownEvent(json)
        }
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ChatEvent {
        val root = json.asJsonObject

        // A root with no "type" field fails here in the same way.
        return when (root.get("type").asString) {
            "text" -> context.deserialize(
                root, TextMessage::class.java
            )
            "post" -> context.deserialize(
                root, AttachmentMessage::class.java
            )
            "info" -> infoEvent(context, root)
            else -> {
                UnknownEvent(json)
            }
        }
    }
}
