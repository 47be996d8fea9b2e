/*
 * Converts a PubNub presence event into a Presence. A state-change event on a channel matching
 * Descriptor.CHAT becomes a TypingPresence, and every other event yields UnknownPresence.
 */
@file:JvmName("PresenceKt")

package io.brasarel.sdk.messaging.internal

import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult

import io.brasarel.sdk.messaging.Descriptor

fun PNPresenceEventResult.toPresence(): Presence {
    if (Descriptor.CHAT.match(this.channel ?: "")) {
        val chatId = Descriptor.CHAT.raw(this.channel ?: "")
        // A missing uuid gives -1; a uuid that is not numeric makes toLong throw.
        val userId = this.uuid?.toLong() ?: -1
        if (this.event == "state-change") {
            return TypingPresence(
                    userId = userId,
                    chatId = chatId,
                    isTyping = this.state?.asJsonObject?.get("isTyping")?.asBoolean ?: false
            )
        }
    }
    return UnknownPresence
}
