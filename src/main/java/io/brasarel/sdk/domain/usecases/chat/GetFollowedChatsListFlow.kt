package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.Resource
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.flow.Flow

/** The followed chats of the active channel from the local database, each list as a success. */
class GetFollowedChatsListFlow(private val repo: ChatRepository) {
    operator fun invoke(): Flow<Resource<List<Chat>>> =
        repo.getFollowedChatsFlow().mapToResourceSuccessFlow()
}
