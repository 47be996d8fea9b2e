/*
 * Returns a Flow observing one chat, identified by both its channel id and chat id, as a UseCase
 * whose Params bundle those two ids.
 */
package io.brasarel.sdk.v2.domain.usecases.chat

import io.brasarel.sdk.v2.domain.entities.chat.ChatEntity
import io.brasarel.sdk.v2.domain.repos.ChatRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase
import kotlinx.coroutines.flow.Flow

class GetChatByIdUseCase(
    private val repo: ChatRepository
): UseCase<Flow<ChatEntity>, GetChatByIdUseCase.Params>(){
    override suspend fun invoke(params: Params): Flow<ChatEntity> {
        return repo.observeChat(params.channelId, params.chatId)
    }

    data class Params(
        val channelId: Long,
        val chatId: Long
    )
}
