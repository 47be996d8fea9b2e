/*
 * Extension functions that turn a PubNub message's JSON object into a typed bean through the
 * shared Gson instance. Before parsing, they copy the message's timetoken into the object.
 */
package io.brasarel.messaging

import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

import io.brasarel.messaging.mapper.GsonMapper

inline fun <reified T> PNFetchMessageItem.json(): T? {
    // Payloads that are not JSON objects give null instead of being parsed.
    if (!message.isJsonObject) {
        return null
    }

    val obj = message.asJsonObject
    // This changes the message's own JsonObject, so a later read of it also sees timetoken.
    obj.addProperty("timetoken", timetoken)

    return GsonMapper.gson.fromJson(obj, T::class.java)
}

inline fun <reified T> PNMessageResult.json(): T? {
    if (!message.isJsonObject) {
        return null
    }

    val obj = message.asJsonObject
    obj.addProperty("timetoken", timetoken)

    return GsonMapper.gson.fromJson(obj, T::class.java)
}
