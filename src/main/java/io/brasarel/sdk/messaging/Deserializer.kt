/*
 * Turns PubNub history items and live messages into MessageChange objects. Each overload adds the
 * item's timetoken to its JSON object and maps the result with Jackson, returning null when the
 * payload cannot be a change.
 */
package io.brasarel.sdk.messaging

import android.util.Log
import com.fasterxml.jackson.databind.ObjectMapper
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import io.brasarel.sdk.model.MessageChange

internal object Deserializer {

    val mapper = ObjectMapper()


    fun deserializeMessageChanges(item: PNHistoryItemResult): MessageChange? {
        // A non-object payload, or an object without a "type" field, is skipped with null before
        // any parsing.
        if (item.entry.isJsonObject.not()) return null
        val element = item.entry.asJsonObject
        if (element.has("type").not()) return null
        // The timetoken is written into the payload object itself, which is then turned back into
        // text for the shared mapper.
        element.addProperty("timetoken", item.timetoken)
        return try {
            mapper.readValue(element.toString(), MessageChange::class.java)
        } catch (fault: Exception) {
            Log.e("Deserializer", "deserializeMessageChanges", fault)
            null
        }
    }

    fun deserializeMessageChanges(item: PNMessageResult): MessageChange? {
        if (item.message.isJsonObject.not()) return null
        val element = item.message.asJsonObject
        if (element.has("type").not()) return null
        element.addProperty("timetoken", item.timetoken)
        return try {
            mapper.readValue(element.toString(), MessageChange::class.java)
        } catch (fault: Exception) {
            Log.e("Deserializer", "deserializeMessageChanges", fault)
            null
        }
    }


}
