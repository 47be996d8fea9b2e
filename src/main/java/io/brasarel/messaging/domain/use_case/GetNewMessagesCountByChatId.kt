/*
 * Use-case contract: invoking it suspends and returns an integer count for one chat id.
 */
package io.brasarel.messaging.domain.use_case

interface GetNewMessagesCountByChatId {

    suspend operator fun invoke(chatId: Long): Int
}
