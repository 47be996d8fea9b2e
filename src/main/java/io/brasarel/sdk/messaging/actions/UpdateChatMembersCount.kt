/*
 * Adds count to a chat's usersCount, so a negative count lowers it: 5 with -2 gives 3.
 */
package io.brasarel.sdk.messaging.actions

import io.brasarel.sdk.data.repo.ChatRepository
import kotlinx.coroutines.FlowPreview

internal class UpdateChatMembersCount(
  val repo: ChatRepository
) {

  @FlowPreview
  suspend operator fun invoke(chatId: Long, count: Int) {
    repo.updateChat(chatId) { chat -> chat.copy(usersCount = chat.usersCount + count) }
  }
}
