/*
 * Declares a Flow that emits the chat with the given id, and its values may be null.
 */
package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.flow.Flow

interface GetChatFlowById {
    operator fun invoke(id: Long): Flow<Chat?>
}
