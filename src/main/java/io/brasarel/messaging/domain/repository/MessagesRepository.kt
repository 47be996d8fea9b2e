/*
 * Declares a suspending repository operation that takes a chat id for unread messages.
 */
package io.brasarel.messaging.domain.repository

interface MessagesRepository {

    suspend fun getUnreadMessageCount(chatId: Long)

}
