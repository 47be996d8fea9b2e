package io.brasarel.sdk.messaging.actions

import io.brasarel.sdk.domain.repo.MembersRepository

/** Loads every member of the given chats of a channel from the API into the cache. */
class LoadChatsMembers(private val repo: MembersRepository) {
    suspend operator fun invoke(channelId: Long, chatIds: List<Long>) {
        repo.saveMembers(chatIds.map { chatId -> chatId to repo.loadMembers(channelId, chatId) })
    }
}

/** Loads the given members of one chat (e.g. users just added to it) into the cache. */
class LoadChatMembersByIds(private val repo: MembersRepository) {
    suspend operator fun invoke(channelId: Long, chatId: Long, ids: List<Long>) {
        if (ids.isEmpty()) return
        repo.saveMembers(listOf(chatId to repo.loadMembers(channelId, chatId, ids)))
    }
}
