/*
 * Use case that turns a chat id into a Flow of member lists with nullable entries.
 */
package io.brasarel.sdk.domain.usecases

import io.brasarel.sdk.domain.entity.Member
import kotlinx.coroutines.flow.Flow

interface GetChatTypingUsersFlow {
    operator fun invoke(chatId: Long): Flow<List<Member?>>
}
