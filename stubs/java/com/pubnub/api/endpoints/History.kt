// Stand-in for pubnub-kotlin (served in no version): called members only. See PubNub.kt.
package com.pubnub.api.endpoints

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pubnub.api.Endpoint
import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.history.Action
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNFetchMessagesResult
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.history.PNHistoryResult

/** Stored messages of several channels (history v3). */
class FetchMessages internal constructor(
    pubnub: PubNub,
    val channels: List<String>,
    val page: PNBoundedPage,
    val includeMeta: Boolean,
    val includeMessageActions: Boolean
) : Endpoint<JsonElement, PNFetchMessagesResult>(pubnub) {

    override val affectedChannels get() = channels

    /**
     * includeUUID and includeMessageType are never handed to this class, so uuid is filled
     * whenever the server sends one and no message type is set, whereas the real client honours
     * both flags.
     */
    override fun call(): PNFetchMessagesResult {
        val limit = page.limit ?: if (channels.size == 1 && !includeMessageActions) 100 else 25
        val res = pubnub.transport.request(
            "GET", "/pubnub/history",
            mapOf(
                "channels" to channels.joinToString(","),
                "start" to page.start?.toString(),
                "end" to page.end?.toString(),
                "limit" to limit.toString(),
                "includeActions" to includeMessageActions.toString()
            )
        ).asJsonObject
        val out = linkedMapOf<String, List<PNFetchMessageItem>>()
        for ((channel, list) in res.getAsJsonObject("channels").entrySet()) {
            val items = list.asJsonArray.map { it.asJsonObject }.map { m ->
                PNFetchMessageItem(
                    uuid = m["uuid"]?.asString,
                    message = pubnub.decrypt(m["message"]),
                    meta = if (includeMeta) m["meta"] else null,
                    timetoken = m["timetoken"].asString.toLong(),
                    actions = if (includeMessageActions) actions(m.getAsJsonObject("actions")) else null
                )
            }
            if (items.isNotEmpty()) out[channel] = items
        }
        // The page is always null here, so a caller is never told that older messages remain,
        // unlike the real client.
        return PNFetchMessagesResult(out, null)
    }

    private fun actions(o: JsonObject?): Map<String, Map<String, List<Action>>> =
        o?.entrySet()?.associate { (type, values) ->
            type to values.asJsonObject.entrySet().associate { (value, list) ->
                value to list.asJsonArray.map {
                    val a = it.asJsonObject
                    Action(a["uuid"].asString, a["actionTimetoken"].asString.toLong())
                }
            }
        } ?: emptyMap()
}

/** Stored messages of one channel (history v2), oldest first. */
class History internal constructor(
    pubnub: PubNub,
    val channel: String,
    val start: Long?,
    val end: Long?,
    val count: Int,
    val reverse: Boolean,
    val includeTimetoken: Boolean,
    val includeMeta: Boolean
) : Endpoint<JsonElement, PNHistoryResult>(pubnub) {

    override val affectedChannels get() = listOf(channel)

    override fun call(): PNHistoryResult {
        val res = pubnub.transport.request(
            "GET", "/pubnub/history",
            mapOf(
                "channels" to channel,
                "start" to start?.toString(),
                "end" to end?.toString(),
                "limit" to count.coerceIn(1, 100).toString(),
                "reverse" to reverse.toString()
            )
        ).asJsonObject
        val list = res.getAsJsonObject("channels").getAsJsonArray(channel).map { it.asJsonObject }
        val tts = list.map { it["timetoken"].asString.toLong() }
        return PNHistoryResult(
            messages = list.map { m ->
                PNHistoryItemResult(
                    entry = pubnub.decrypt(m["message"]),
                    timetoken = if (includeTimetoken) m["timetoken"].asString.toLong() else null,
                    meta = if (includeMeta) m["meta"] else null
                )
            },
            startTimetoken = tts.firstOrNull() ?: 0L,
            endTimetoken = tts.lastOrNull() ?: 0L
        )
    }
}
