/*
 * Receives PubNub subscription events and routes them either to an IPubnubMessageHendler or to a
 * UserService that each callback instance owns privately. A message whose channel matches
 * Descriptor.CHAT_CHANGES is deserialized and handed to the receiver; every other message goes to
 * the UserService. Status events are logged, then checked for access denial, which triggers an
 * unsubscribe and reconnect cycle, or for an unexpected disconnect, which is reported to the
 * receiver.
 */
package io.brasarel.sdk.messaging.common

import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult

import io.brasarel.sdk.printToLog
import io.brasarel.sdk.messaging.Descriptor
import io.brasarel.sdk.messaging.Deserializer
import io.brasarel.sdk.messaging.UserService

internal class PubnubCallback(
        private val receiver: IPubnubMessageHendler
) : SubscribeCallback() {

    companion object {
        const val TAG = "PubnubCallback"
    }

    private val userService: UserService = UserService()

    override fun message(pubnub: PubNub, m: PNMessageResult) {
        if (Descriptor.CHAT_CHANGES.match(m.channel)) {
            // A null result from the deserializer drops the message without notifying the
            // receiver.
            Deserializer.deserializeMessageChanges(m)?.let { receiver.onChangeReceived(it) }
        } else {
            // Any message whose channel does not match CHAT_CHANGES is handed over here without
            // further filtering.
            userService.onMessage(m)
        }
    }

    /**
     * Every status is logged first; only the two categories checked below lead to any action.
     */
    override fun status(pubnub: PubNub, status: PNStatus) {
        status.toString().printToLog("PubnubMessaging")
        if (status.category == PNStatusCategory.PNAccessDeniedCategory) {
            val channels = status.affectedChannels

            channels.any { Descriptor.USER.match(it ?: "") }
            // remove access channel from subscriptions and force to reconnect
            pubnub.disconnect()
            // Null entries in affectedChannels are removed before unsubscribing.
            pubnub.unsubscribe(channels.filterNotNull())
            pubnub.reconnect()

            channels.printToLog("PubnubMessaging", "failed connect to: ")
        }
        if (status.category == PNStatusCategory.PNUnexpectedDisconnectCategory) {
            // The status is only reported here; this method attempts no reconnect for this
            // category.
            receiver.onConnectionProblem(status)
        }
    }

    override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {

    }
}
