// Stand-in for pubnub-kotlin (served in no version): called members only. See PubNub.kt.
package com.pubnub.api.endpoints.pubsub

import com.google.gson.JsonElement
import com.pubnub.api.Endpoint
import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.PNPublishResult

/** Sends a message to everyone subscribed to the channel; stored unless shouldStore is false. */
class Publish internal constructor(
    pubnub: PubNub,
    val channel: String,
    val message: JsonElement,
    val shouldStore: Boolean?
) : Endpoint<JsonElement, PNPublishResult>(pubnub) {

    override val affectedChannels get() = listOf(channel)

    override fun call(): PNPublishResult {
        val res = pubnub.transport.request(
            "POST", "/pubnub/publish/" + PubNub.encode(channel),
            mapOf("store" to (shouldStore != false).toString()),
            pubnub.encrypt(message)
        ).asJsonObject
        return PNPublishResult(res["timetoken"].asString.toLong())
    }
}
