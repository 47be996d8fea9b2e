package io.brasarel.sdk.messaging.actions

import io.brasarel.sdk.messaging.PubnubMessaging

/** Loads the page of a chat's history before timetoken into the cache; see loadHistory. */
class LoadChatHistory(private val messaging: PubnubMessaging) {
    suspend operator fun invoke(chatId: Long, timetoken: Long): Int =
        messaging.loadHistory(chatId, timetoken)
}
