/*
 * Declares member access for chats: suspend lookups and loads by chat or channel, an id-filtered
 * query taking a Set, and a Flow that emits a chat's member list.
 */
package io.brasarel.sdk.domain.repo

import io.brasarel.sdk.domain.entity.Member
import kotlinx.coroutines.flow.Flow

interface MembersRepository {

    suspend fun me(): Member

    suspend fun getMembers(chatId: Long): List<Member>

    suspend fun getChatMembers(chatId: Long): List<Member>

    fun getMembersFlow(chatId: Long): Flow<List<Member>>

    suspend fun loadMembers(
        channelId: Long,
        chatId: Long,
        ids: List<Long>
    ): List<Member>

    suspend fun loadMembers(
        channelId: Long,
        chatId: Long
    ): List<Member>

    /**
     * Each pair holds a Long key and a member list whose entries may be null.
     */
    suspend fun saveMembers(result: List<Pair<Long, List<Member?>>>)

    suspend fun getMembersByIds(chatId: Long, ids: Set<Long>): List<Member>
}
