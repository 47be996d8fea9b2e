/*
 * Turns PubNub live and history results into JSON objects or PubnubMessage values. Each payload is
 * stamped with its timetoken under both "timestamp" and "id", and some variants also add a
 * "descriptor".
 */
package io.brasarel.sdk.messaging.utils

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import io.brasarel.sdk.GSON
import io.brasarel.sdk.messaging.internal.PubnubMessage
import io.brasarel.sdk.messaging.internal.asPubnubMessage

@Deprecated("")
fun PNMessageResult.message(): PubnubMessage {
  return entry().asPubnubMessage()
}

/**
 * apply changes the message's own JsonObject in place, so a second call only overwrites the same
 * keys; a timetoken of 42 gives timestamp 42 and id 42.
 */
fun PNFetchMessageItem.entry(): JsonObject {
  return message.asJsonObject.apply {
    addProperty("timestamp", timetoken)
    addProperty("id", timetoken)
  }
}

@Deprecated("")
fun PNFetchMessagesResult.messages(): Map<String, List<PubnubMessage>> {
  val ret: MutableMap<String, List<PubnubMessage>> = mutableMapOf()

  channels.forEach { (channel, objects) ->
    val entries: MutableList<PubnubMessage> = mutableListOf()

    for (result in objects) {
      val entry = result.entry()
      val message: PubnubMessage = GSON.instance().fromJson(entry, PubnubMessage::class.java)!!

      entries.add(message)
    }

    ret[channel] = entries
  }

  return ret
}

@Deprecated("")
fun PNHistoryItemResult.entry(): JsonElement {
  return entry.asJsonObject.apply {
    addProperty("timestamp", timetoken)
    addProperty("id", timetoken)
  }
}

@Deprecated("")
fun Pair<String, PNHistoryItemResult>.message(): PubnubMessage {
  return second.entry.asJsonObject.apply {
    addProperty("descriptor", first)
    addProperty("timestamp", second.timetoken)
    addProperty("id", second.timetoken)
  }.asPubnubMessage()
}

@Deprecated("")
fun PNMessageResult.entry(): JsonObject {
  return message.asJsonObject.apply {
    addProperty("descriptor", channel)
    addProperty("timestamp", timetoken)
    addProperty("id", timetoken)
  }
}
