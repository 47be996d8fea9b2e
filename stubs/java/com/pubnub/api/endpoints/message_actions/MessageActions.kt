// Stand-in for pubnub-kotlin (served in no version): called members only. See PubNub.kt.
package com.pubnub.api.endpoints.message_actions

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.pubnub.api.Endpoint
import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.message_actions.PNAddMessageActionResult
import com.pubnub.api.models.consumer.message_actions.PNGetMessageActionsResult
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.pubnub.api.models.consumer.message_actions.PNRemoveMessageActionResult

internal fun JsonObject.toMessageAction() = PNMessageAction(
    this["type"].asString, this["value"].asString, this["messageTimetoken"].asString.toLong()
).also {
    it.uuid = this["uuid"].asString
    it.actionTimetoken = this["actionTimetoken"].asString.toLong()
}

class AddMessageAction internal constructor(
    pubnub: PubNub,
    val channel: String,
    val messageAction: PNMessageAction
) : Endpoint<JsonElement, PNAddMessageActionResult>(pubnub) {

    override val affectedChannels get() = listOf(channel)

    override fun call(): PNAddMessageActionResult {
        val body = JsonObject().apply {
            addProperty("type", messageAction.type)
            addProperty("value", messageAction.value)
        }
        val res = pubnub.transport.request(
            "POST", "/pubnub/actions/${PubNub.encode(channel)}/${messageAction.messageTimetoken}", emptyMap(), body
        ).asJsonObject
        return PNAddMessageActionResult(res.getAsJsonObject("action").toMessageAction())
    }
}

class RemoveMessageAction internal constructor(
    pubnub: PubNub,
    val channel: String,
    val messageTimetoken: Long,
    val actionTimetoken: Long
) : Endpoint<JsonElement, PNRemoveMessageActionResult>(pubnub) {

    override val affectedChannels get() = listOf(channel)

    override fun call(): PNRemoveMessageActionResult {
        pubnub.transport.request("DELETE", "/pubnub/actions/${PubNub.encode(channel)}/$messageTimetoken/$actionTimetoken", emptyMap())
        return PNRemoveMessageActionResult()
    }
}

class GetMessageActions internal constructor(
    pubnub: PubNub,
    val channel: String,
    val page: PNBoundedPage
) : Endpoint<JsonElement, PNGetMessageActionsResult>(pubnub) {

    override val affectedChannels get() = listOf(channel)

    override fun call(): PNGetMessageActionsResult {
        val res = pubnub.transport.request(
            "GET", "/pubnub/actions/${PubNub.encode(channel)}",
            mapOf("start" to page.start?.toString(), "end" to page.end?.toString(), "limit" to (page.limit ?: 100).toString())
        ).asJsonObject
        // The page is always null, so paging past the limit is never offered, unlike the real
        // client, which returns a page when more actions remain.
        return PNGetMessageActionsResult(res.getAsJsonArray("actions").map { it.asJsonObject.toMessageAction() }, null)
    }
}
