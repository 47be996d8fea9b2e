/*
 * Declares a single-method contract that streams a chat's last message, which may be null.
 */
package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.domain.entity.Message
import kotlinx.coroutines.flow.Flow

fun interface GetLastMessageFlow {
    operator fun invoke(chatId: Long): Flow<Message?>
}
