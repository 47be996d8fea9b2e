/*
 * Emits loading, then one success that holds the repository's public chats for the channel.
 */
package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.Resource
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPublicChatFlow(
    private val repo: ChatRepository
) {
    suspend operator fun invoke(channelId: Long): Flow<Resource<List<Chat>>> = flow {
        emit(Resource.loading())
        // There is no catch here, so a repository exception reaches the collector instead of
        // becoming a failure Resource.
        emit(Resource.success(repo.getPublicChats(channelId)))
    }
}
