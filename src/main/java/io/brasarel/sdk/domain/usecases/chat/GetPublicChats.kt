/*
 * Exposes the repository's Int-keyed PagingSource of a channel's public chats and returns it
 * unchanged.
 */
package io.brasarel.sdk.domain.usecases.chat

import androidx.paging.PagingSource
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat

class GetPublicChats(
    private val repo: ChatRepository
) {
    operator fun invoke(channelId: Long): PagingSource<Int, Chat> {
        return repo.observePublicChats(channelId)
    }
}
