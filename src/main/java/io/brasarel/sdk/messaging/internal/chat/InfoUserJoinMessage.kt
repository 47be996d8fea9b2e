/*
 * Chat info message with no fields of its own, so its class alone marks the event. All six values
 * go to ChatPubnubMessage, with timestamp passed as timeStamp.
 */
package io.brasarel.sdk.messaging.internal.chat

import io.brasarel.sdk.types.DB

class InfoUserJoinMessage(
        messageId: Long,
        chatId: Long,
        authorId: Long,
        authorName: String,
        type: DB.ChatType,
        timestamp: Long
) :
        ChatPubnubMessage(
                messageId = messageId,
                chatId = chatId,
                authorId = authorId,
                authorName = authorName,
                type = type,
                timeStamp = timestamp
        )
