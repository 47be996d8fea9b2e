/*
 * Room table whose rows store a channel_id, keyed at id 24 by default.
 */
package io.brasarel.sdk.data.db.tables.channels

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "active_channel")
data class ActiveChannelTable(@PrimaryKey val id: Long = 24L, val channel_id: Long)
