/*
 * Sets a chat's access type by giving the repository a transform that replaces only the chat's
 * accessType field.
 */
package io.brasarel.sdk.messaging.actions

import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.data.types.ChatAccessType
import kotlinx.coroutines.FlowPreview

internal class UpdateChatAccess(
  val repo: ChatRepository
) {

  @FlowPreview
  suspend operator fun invoke(chatId: Long, access: ChatAccessType) {
    repo.updateChat(chatId) { chat -> chat.copy(accessType = access) }
  }
}
