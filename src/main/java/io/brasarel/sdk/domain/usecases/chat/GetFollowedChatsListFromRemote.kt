/*
 * Wraps a one-time remote fetch of followed chats in a cold Flow of Resource states. It emits
 * loading first, then exactly one success or failure.
 */
package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.Resource
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetFollowedChatsListFromRemote(
    private val repo: ChatRepository,
) {
    operator fun invoke(channelId: Long): Flow<Resource<List<Chat>>> = flow {
        emit(Resource.loading())
        val chats = try {
            repo.getFollowedChatsFromRemote(channelId)
        } catch (e: Exception) {
            emit(Resource.failure(reason = e))
            return@flow
        }
        emit(Resource.success(data = chats))
    }
}
