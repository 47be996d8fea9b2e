/*
 * Links a user to a chat, keyed on the pair so each membership has one row. The deleted flag marks
 * removal without dropping the row.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import io.brasarel.sdk.data.types.ChatAccess

@Entity(primaryKeys = ["chatId", "userId"])
data class ChatToMemberEntity(
        val chatId: Long,
        val userId: Long,
        val deleted: Boolean,
        val access: ChatAccess
)
