/*
 * Streams a chat's last message by passing the call straight to the messages repository; every
 * emission, null included, passes through unchanged.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.repo.MessagesRepository
import io.brasarel.sdk.domain.usecases.chat.GetLastMessageFlow
import kotlinx.coroutines.flow.Flow

class GetLastMessafeFlowImpl(private val repo: MessagesRepository) : GetLastMessageFlow {

    override fun invoke(chatId: Long): Flow<Message?> {
        return repo.getLastMessageFlow(chatId)
    }
}
