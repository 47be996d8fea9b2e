/*
 * Loads a channel's chats by channel id and returns them paired with their Keys.
 */
package io.brasarel.sdk.chat.domain.interactors

import io.brasarel.sdk.chat.domain.entity.Keys
import io.brasarel.sdk.domain.entity.Chat

interface LoadChannelChats {
    suspend operator fun invoke(channelId: Long): Pair<List<Chat>, Keys>
}
