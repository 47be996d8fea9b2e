package io.brasarel.sdk.data.db.notes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/** A row of notes_read_time: when the notes of a channel were last read. */
@Entity(tableName = "notes_read_time")
data class NotesReadTimeTable(
    @PrimaryKey @ColumnInfo(name = "channel_id") val channelId: Long,
    @ColumnInfo(name = "read_time") val readTime: Date
)
