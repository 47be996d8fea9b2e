/*
 * Exposes a chat's last message as a Flow whose values may be null.
 */
package io.brasarel.sdk.domain.repo

import io.brasarel.sdk.domain.entity.Message
import kotlinx.coroutines.flow.Flow

interface MessagesRepository {
    fun getLastMessageFlow(chatId: Long): Flow<Message?>
}
