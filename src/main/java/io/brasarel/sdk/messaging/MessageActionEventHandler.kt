/*
 * Turns PubNub message-action events into local database rows: handle sends reaction additions to
 * a DAO save and reaction removals to a DAO delete, and logs every other event and type pair. Both
 * paths share one conversion that returns null, so no DAO call is made, when the action has no
 * action timetoken, no uuid, a uuid that is not a number, or a value outside the six known
 * reactions.
 */
package io.brasarel.sdk.messaging

import android.util.Log
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult
import io.brasarel.sdk.data.db.dao.MessageActionDao
import io.brasarel.sdk.data.db.tables.MessageActionEntity
import io.brasarel.sdk.pretty

class MessageActionEventHandler(private val actionsDao: MessageActionDao) {
    companion object {
        const val TAG = "MessageActionEventH..."
    }

    private fun messageReactionsAdded(action: PNMessageAction) {
        val entity = action.toMessageActionEntity() ?: return
        actionsDao.save(entity)
    }

    private fun messageReactionsRemoved(action: PNMessageAction) {
        val entity = action.toMessageActionEntity() ?: return
        actionsDao.delete(entity)
    }

    /**
     * Only the lowercase or capitalized spelling of each reaction matches, so "LIKE" yields null.
     * The uuid is parsed as the member id: "42" gives 42, "u42" gives null.
     */
    private fun PNMessageAction.toMessageActionEntity(): MessageActionEntity? {
        val messageTimetoken = messageTimetoken
        val timetoken = actionTimetoken ?: return null
        val uuid = uuid ?: return null
        val memberId = uuid.toLongOrNull() ?: return null

        val type = MessageActionEntity.Type.Reactions

        val action = when (value) {
            "like", "Like" -> MessageActionEntity.Action.Like
            "love", "Love" -> MessageActionEntity.Action.Love
            "haha", "Haha" -> MessageActionEntity.Action.Haha
            "sad", "Sad" -> MessageActionEntity.Action.Sad
            "wow", "Wow" -> MessageActionEntity.Action.Wow
            "angry", "Angry" -> MessageActionEntity.Action.Angry
            else -> return null
        }

        return MessageActionEntity(
            messageTimetoken,
            memberId,
            type,
            action,
            timetoken
        )
    }

    fun handle(action: PNMessageActionResult) {
        // Matching on the pair means a "reaction" type with any event name other than "added" or
        // "removed" falls through to the log.
        when (action.event to action.messageAction.type) {
            "added" to "reaction" -> messageReactionsAdded(action.messageAction)
            "removed" to "reaction" -> messageReactionsRemoved(action.messageAction)
            else -> Log.d(TAG, "unknown message action: ${action.pretty()}")
        }
    }
}
