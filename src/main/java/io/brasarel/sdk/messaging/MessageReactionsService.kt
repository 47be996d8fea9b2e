/*
 * Sends a user's reaction to a message on the chat's channel, replacing the last reaction stored
 * locally for that message. The old reaction is removed first, and sending the same reaction again
 * only removes it, so it toggles off.
 */
package io.brasarel.sdk.messaging

import android.util.Log
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import io.brasarel.messaging.Messaging
import io.brasarel.sdk.data.db.dao.MessageActionDao
import io.brasarel.sdk.messaging.utils.awaitResult
import io.brasarel.sdk.models.MessageReaction
import io.brasarel.sdk.models.value

class MessageReactionsService(private val pubnub: Messaging, private val actionsDao: MessageActionDao) {
    companion object {
        private val TAG = MessageReactionsService::class.java.simpleName
    }

    suspend fun postReactions(chatId: Long, messageId: Long, reaction: MessageReaction) {
        Log.d(TAG, "postReactions: ")
        val channel = "chat.$chatId"
        val oldReaction = actionsDao.getLastMessageReaction(messageId)
        if (oldReaction != null) {
            // If the removal fails, the method returns before adding, so a failed removal does not
            // also add a second reaction.
            pubnub.removeMessageAction(channel, messageId, oldReaction.timetoken).awaitResult()
                .onFailure {
                    return
                }

            if (oldReaction.action.name == reaction.name) {
                // same reaction again: it is only removed
                return
            }
        }
        // The add result is awaited but not inspected.
        pubnub.addMessageAction(
            channel,
            PNMessageAction("reaction", reaction.value, messageId)
        ).awaitResult()
    }
}
