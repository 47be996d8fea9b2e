/*
 * Keeps one receipt row per chat in Room, keyed by chat id, with self and other as Long values
 * that may each be null.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    primaryKeys = [
        ReceiptsTableConstants.CHAT_ID
    ],
    tableName = ReceiptsTableConstants.TABLE_NAME
)
data class ReceiptsEntity(
    @ColumnInfo(name = ReceiptsTableConstants.CHAT_ID)
    val chatId: Long,
    @ColumnInfo(name = ReceiptsTableConstants.SELF)
    val self: Long?,
    @ColumnInfo(name = ReceiptsTableConstants.OTHER)
    val other: Long?
)
