/*
 * Declares a single-method contract that gives a Flow of a chat's member list.
 */
package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.domain.entity.Member
import kotlinx.coroutines.flow.Flow

fun interface GetChatMemberFlow {
    operator fun invoke(chatId: Long): Flow<List<Member>>
}
