package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.usecases.chat.JoinToChat

class JoinToChatImpl(private val chatRepo: ChatRepository) : JoinToChat {
    override suspend operator fun invoke(chatId: Long): Result<Long> {
        val activeChannel = Brasarel.activeChannel
        // The chat is joined in the repository and cached (so the followed chats list it) before
        // the messaging join, and this is not undone if the messaging join fails.
        chatRepo.joinChat(channelId = activeChannel, chatId = chatId)
        chatRepo.loadChatAndCache(channelId = activeChannel, chatId = chatId)
        // On success the result is the requested chatId; on failure it carries the messaging
        // error.
        return Brasarel.messaging.joinChat(chatId)
            .map { chatId }
    }
}
