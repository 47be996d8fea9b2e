/*
 * Replaces a chat's description through the repository's updateChat transform and leaves every
 * other copied field unchanged.
 */
package io.brasarel.sdk.messaging.actions

import io.brasarel.sdk.data.repo.ChatRepository
import kotlinx.coroutines.FlowPreview

internal class UpdateChatDescription(
  val repo: ChatRepository
) {

  @FlowPreview
  suspend operator fun invoke(chatId: Long, description: String) {
    repo.updateChat(chatId) { chat -> chat.copy(description = description) }
  }
}
