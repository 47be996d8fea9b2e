/*
 * Publishes a typing flag for one chat as presence state on its messaging channel, suspending
 * until the request completes.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.usecases.chat.SetTypingStatus
import io.brasarel.sdk.messaging.Descriptor
import io.brasarel.sdk.messaging.utils.await
import io.brasarel.sdk.other.json

class SetTypingStatusImpl : SetTypingStatus {
    /**
     * Read once at construction, so later changes to Brasarel.messaging are not seen.
     */
    private val messaging = Brasarel.messaging

    override suspend operator fun invoke(chatId: Long, typing: Boolean) {
        val channel = Descriptor.CHAT.descriptor(chatId)
        val state = messaging.mPubNub.setPresenceState(
            listOf(channel),
            json { "isTyping" /= typing }
        )
        state.await()
    }
}
