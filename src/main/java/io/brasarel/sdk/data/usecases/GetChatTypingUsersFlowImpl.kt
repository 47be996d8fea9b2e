/*
 * Turns the typing cache's stream of member ids for a chat into member objects. Each emitted id
 * list is resolved through the repository, then the signed-in user is dropped.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.data.db.TypingCache
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.repo.MembersRepository
import io.brasarel.sdk.domain.usecases.GetChatTypingUsersFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetChatTypingUsersFlowImpl(
    private val typingCache: TypingCache,
    private val repo: MembersRepository,
) : GetChatTypingUsersFlow {

    override fun invoke(chatId: Long): Flow<List<Member>> {
        val typingIds = typingCache.getTypingFlow(chatId)
        return typingIds
            .map { ids -> repo.getMembersByIds(chatId, ids) }
            // The current user is never shown as typing
            .map { members ->
                val currentUser = repo.me()
                members.filter { it.id != currentUser.id }
            }
    }
}
