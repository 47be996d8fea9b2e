/*
 * Cross-reference linking channels to chats many-to-many. Each channel–chat pair can be stored
 * only once.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity

@Entity(primaryKeys = ["channelId", "chatId"])
data class FeedChatCrossRef(
    val channelId: Long,
    val chatId: Long
)
