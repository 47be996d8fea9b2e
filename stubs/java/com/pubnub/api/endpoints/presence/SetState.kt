// Stand-in for pubnub-kotlin (served in no version): called members only. See PubNub.kt.
package com.pubnub.api.endpoints.presence

import com.google.gson.JsonElement
import com.pubnub.api.Endpoint
import com.pubnub.api.PubNub
import com.pubnub.api.models.consumer.presence.PNSetStateResult

/** Sets this user's presence state on the channels; their presence subscribers get a state-change. */
class SetState internal constructor(
    pubnub: PubNub,
    val channels: List<String>,
    val state: JsonElement
) : Endpoint<JsonElement, PNSetStateResult>(pubnub) {

    override val affectedChannels get() = channels

    override fun call(): PNSetStateResult {
        pubnub.transport.request("POST", "/pubnub/state", mapOf("channels" to channels.joinToString(",")), state)
        return PNSetStateResult(state)
    }
}
