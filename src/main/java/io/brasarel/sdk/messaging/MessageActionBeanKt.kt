/*
 * Converts PubNub message actions into MessageActionBean, then into MessageActionEntity rows. Each
 * step returns null for data that does not fit: a missing action timetoken or uuid, a non-numeric
 * uuid, a type other than "reaction", or an unknown reaction value.
 */
@file:JvmName("MessageActionBeanKt")

package io.brasarel.sdk.messaging

import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import io.brasarel.sdk.data.db.tables.MessageActionEntity

internal fun PNMessageAction.asBean(): MessageActionBean? {
    val timetoken = actionTimetoken ?: return null
    val userIDRaw = uuid ?: return null
    // The uuid "17" becomes user id 17, while "abc" drops the action.
    val userID = userIDRaw.toLongOrNull() ?: return null
    return MessageActionBean(
        timetoken = timetoken,
        messageId = messageTimetoken,
        userId = userID,
        type = type,
        value = value
    )
}

internal fun MessageActionBean.asTable(): MessageActionEntity? {
    return if (type == "reaction") {
        val type = MessageActionEntity.Type.Reactions
        val action = when (value) {
            "like" -> MessageActionEntity.Action.Like
            "love" -> MessageActionEntity.Action.Love
            "haha" -> MessageActionEntity.Action.Haha
            "wow" -> MessageActionEntity.Action.Wow
            "sad" -> MessageActionEntity.Action.Sad
            "angry" -> MessageActionEntity.Action.Angry
            else -> return null
        }

        MessageActionEntity(
            messageId = messageId,
            userId = userId,
            type = type,
            action = action,
            timetoken = timetoken
        )
    } else null
}
