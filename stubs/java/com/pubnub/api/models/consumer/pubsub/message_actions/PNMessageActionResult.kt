// Stand-in for pubnub-kotlin (served in no version): called members only. See PubNub.kt.
package com.pubnub.api.models.consumer.pubsub.message_actions

import com.pubnub.api.models.consumer.message_actions.PNMessageAction

/** event is "added" or "removed". */
data class PNMessageActionResult(
    val event: String,
    val messageAction: PNMessageAction,
    val channel: String,
    val publisher: String?,
    val timetoken: Long?
)
