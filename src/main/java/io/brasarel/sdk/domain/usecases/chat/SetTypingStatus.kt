/*
 * Declares a suspend call that sets whether the user is typing in a chat.
 */
package io.brasarel.sdk.domain.usecases.chat

interface SetTypingStatus {
    suspend operator fun invoke(chatId: Long, typing: Boolean)
}
