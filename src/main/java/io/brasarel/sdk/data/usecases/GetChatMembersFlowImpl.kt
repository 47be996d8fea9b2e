/*
 * Exposes the member list of a chat as a flow, handing the call straight to the members
 * repository.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.repo.MembersRepository
import io.brasarel.sdk.domain.usecases.chat.GetChatMemberFlow

import kotlinx.coroutines.flow.Flow

class GetChatMembersFlowImpl(private val repo: MembersRepository): GetChatMemberFlow {
    override fun invoke(chatId: Long): Flow<List<Member>> {
        return repo.getMembersFlow(chatId)
    }
}
