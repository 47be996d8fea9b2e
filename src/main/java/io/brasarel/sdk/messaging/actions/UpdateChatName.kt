/*
 * Renames a chat by giving the repository a transform that copies the chat with only its name
 * replaced.
 */
package io.brasarel.sdk.messaging.actions

import io.brasarel.sdk.data.repo.ChatRepository
import kotlinx.coroutines.FlowPreview

internal class UpdateChatName(
  val repo: ChatRepository
) {

  @FlowPreview
  suspend operator fun invoke(chatId: Long, name: String) {
    repo.updateChat(chatId) { chat -> chat.copy(name = name) }
  }
}
