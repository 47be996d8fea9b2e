/*
 * Maps service event JSON to ServiceEvent subclasses by matching the pair of its "serviceType" and
 * "action" strings. The same object is then deserialised as the chosen concrete class through
 * Gson's context. Only serviceType "user" combined with one of seven known actions is recognised.
 * Every other pair, including pairs with missing fields, yields ServiceEvent.Unknown wrapping the
 * raw element.
 */
package io.brasarel.messaging.mapper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import io.brasarel.messaging.beans.user.ServiceEvent

import java.lang.reflect.Type

class UserServiceEventDeserialiser : JsonDeserializer<ServiceEvent> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ServiceEvent {

        val jsonObj = json.asJsonObject
        // The safe calls turn an absent field into null rather than throwing. For example,
        // {"serviceType":"user"} with no action becomes the pair ("user", null), which matches no
        // branch and becomes Unknown.
        val (serviceType, action) = jsonObj.get("serviceType")?.asString to jsonObj.get("action")?.asString

        return when (serviceType to action) {
            "user" to "create" -> context.deserialize(
                jsonObj,
                ServiceEvent.User.Create::class.java
            )
            "user" to "join" -> context.deserialize(
                jsonObj,
                ServiceEvent.User.Join::class.java
            )
            "user" to "leave" -> context.deserialize(
                jsonObj,
                ServiceEvent.User.Leave::class.java
            )
            "user" to "remove" -> context.deserialize(
                jsonObj,
                ServiceEvent.User.Remove::class.java
            )
            "user" to "changeUsersAccess" -> context.deserialize(
                jsonObj,
                ServiceEvent.User.AccessType::class.java
            )
            "user" to "changeUsersAccessBanned" -> context.deserialize(
                jsonObj,
                ServiceEvent.User.Banned::class.java
            )
            "user" to "readReceiptChange" -> context.deserialize(
                jsonObj,
                ServiceEvent.User.ReadReceipts::class.java
            )
            else -> ServiceEvent.Unknown(json)
        }
    }
}
