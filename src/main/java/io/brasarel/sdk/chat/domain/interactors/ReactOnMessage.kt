/*
 * Applies a MessageReaction to one message, found by its chat id and message id.
 */
package io.brasarel.sdk.chat.domain.interactors

import io.brasarel.sdk.models.MessageReaction

interface ReactOnMessage {
    suspend operator fun invoke(chatId: Long, messageId: Long, reaction: MessageReaction)
}
