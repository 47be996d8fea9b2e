package io.brasarel.sdk.domain.usecases.chat

import androidx.paging.PagingSource
import io.brasarel.sdk.data.db.views.ChatPreview
import io.brasarel.sdk.data.repo.ChatRepository

/** Pages of the followed chats' previews; call again for a fresh source after invalidation. */
class GetFollowedChats(private val repo: ChatRepository) {
    operator fun invoke(): PagingSource<Int, ChatPreview> = repo.observeFollowedChats()
}
