package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.usecases.chat.GetChatFlowById

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GetChatFlowByIdImpl(
    val content: ContentRepository,
    val repo: ChatRepository
): GetChatFlowById {
    // A failed lookup emits null (a missing chat); cancellation and the collector's own errors pass on.
    override fun invoke(id: Long): Flow<Chat?> = flow<Chat?> {
        val local = repo.getChatById(id)
        // If it hasn't yet been cached in the local DB, it may not exist
        if(local == null) {
            // The remote lookup is scoped by the channel id returned here.
            val channelId = content.setActiveChannelId()
            // Emits once, so later changes to this chat are not tracked.
            emit(repo.getChatByIdFromRemote(channelId, id))
        } else {
            // Cached chats are observed, so local updates keep emitting.
            emitAll(repo.getChatFlowById(id))
        }
    }.catch { emit(null) }
}
