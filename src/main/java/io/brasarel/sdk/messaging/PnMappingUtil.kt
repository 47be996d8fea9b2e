/*
 * Maps items fetched from PubNub history into this SDK's types. The delete and message lookups
 * pass the item's json() output through PubnubDeserializer as an Event, then narrow it with a safe
 * cast, so any other decoded event yields null. reactions() reads the item's action map directly
 * and builds one MessageActionEntity per reaction.
 */
package io.brasarel.sdk.messaging

import com.pubnub.api.models.consumer.history.Action
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNHistoryItemResult

import io.brasarel.sdk.data.db.tables.MessageActionEntity
import io.brasarel.sdk.messaging.events.Event
import io.brasarel.sdk.messaging.events.messages.DeleteMessageEvent
import io.brasarel.sdk.messaging.events.messages.MessageEvent
import io.brasarel.sdk.messaging.utils.json

/**
 * Null unless the deserializer classifies the payload as a DeleteMessageEvent.
 */
fun PNFetchMessageItem.deleteEvent(): DeleteMessageEvent? {
    return PubnubDeserializer.fromJson<Event>(json()) as? DeleteMessageEvent
}

fun PNFetchMessageItem.message(): MessageEvent? {
    return PubnubDeserializer.fromJson<Event>(json()) as? MessageEvent
}

/**
 * Only the "reaction" action type is read, and only these six values are kept, in this fixed
 * order; other values are ignored. Null actions or no "reaction" entry gives an empty list.
 */
fun PNFetchMessageItem.reactions(): List<MessageActionEntity> {
    return actions?.get("reaction")?.let {
        val angry = it["angry"]?.mapNotNull { action ->
            toMessageActionItem(
                this,
                action,
                MessageActionEntity.Action.Angry
            )
        }
        val sad = it["sad"]?.mapNotNull { action ->
            toMessageActionItem(
                this,
                action,
                MessageActionEntity.Action.Sad
            )
        }
        val wow = it["wow"]?.mapNotNull { action ->
            toMessageActionItem(
                this,
                action,
                MessageActionEntity.Action.Wow
            )
        }
        val haha = it["haha"]?.mapNotNull { action ->
            toMessageActionItem(
                this,
                action,
                MessageActionEntity.Action.Haha
            )
        }
        val like = it["like"]?.mapNotNull { action ->
            toMessageActionItem(
                this,
                action,
                MessageActionEntity.Action.Like
            )
        }
        val love = it["love"]?.mapNotNull { action ->
            toMessageActionItem(
                this,
                action,
                MessageActionEntity.Action.Love
            )
        }
        // listOfNotNull drops values absent from the map. For example, "like" with two actions and
        // "love" with one yields three entities, likes first.
        listOfNotNull(angry, sad, wow, haha, like, love).flatten()
    } ?: emptyList()
}

/**
 * Returns null when the action's uuid is not a numeric user id, so mapNotNull in reactions()
 * silently skips that action.
 */
private fun toMessageActionItem(
    message: PNFetchMessageItem,
    action: Action,
    actionType: MessageActionEntity.Action
): MessageActionEntity? {
    val actionTimeToken = action.actionTimetoken.toLong()
    // Each row is keyed by the parent message's timetoken, which ties the reaction to its message.
    val messageTimeToken = message.timetoken
    val userId = action.uuid.toLongOrNull() ?: return null
    val actionTypeString = MessageActionEntity.Type.Reactions
    return MessageActionEntity(messageTimeToken, userId, actionTypeString, actionType, actionTimeToken)
}

/**
 * Same decoding and narrowing as the PNFetchMessageItem variant, for history results.
 */
fun PNHistoryItemResult.deleteEvent(): DeleteMessageEvent? {
    return PubnubDeserializer.fromJson<Event>(json()) as? DeleteMessageEvent
}
