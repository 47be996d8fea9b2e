/*
 * Posts a reaction to a chat message through MessageReactionsService. That service is built from
 * the shared messaging client and the database's actions DAO.
 */
package io.brasarel.sdk.chat.data.interactors

import io.brasarel.messaging.Messaging
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.chat.domain.interactors.ReactOnMessage
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.messaging.MessageReactionsService
import io.brasarel.sdk.models.MessageReaction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReactOnMessageImpl internal constructor(
    private val db: AppDatabase
) : ReactOnMessage {

    /**
     * Read once at construction, so Brasarel.messaging must already be set up before this class is
     * created.
     */
    private val pubnub: Messaging = Brasarel.messaging.mPubNub
    /**
     * Built once per instance, so every call reuses the same messaging client and DAO.
     */
    private val service = MessageReactionsService(pubnub, db.actionsDao())

    /**
     * Switches to the IO dispatcher for the post and returns whatever postReactions returns.
     */
    override suspend fun invoke(
        chatId: Long,
        messageId: Long,
        reaction: MessageReaction
    ) = withContext(Dispatchers.IO) {
        service.postReactions(chatId, messageId, reaction)
    }
}
