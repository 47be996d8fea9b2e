/*
 * Room row recording a user's action on a message. Its key spans message, user, type and action,
 * so one user can hold several different reactions on a message but not the same one twice. Both
 * enums are stored as their sql_name strings.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverter

@Entity(tableName = "message_actions", primaryKeys = ["message_id", "user_id", "type", "action"])
data class MessageActionEntity(
    @ColumnInfo(name = "message_id") val messageId: Long,
    @ColumnInfo(name = "user_id") val userId: Long,
    val type: Type,
    val action: Action,
    val timetoken: Long
) {
    enum class Type(val sql_name: String) {
        Reactions("reactions");

        class Converter {

            @TypeConverter
            fun toDb(value: Type): String = value.sql_name

            @TypeConverter
            fun fromDb(value: String): Type = values().find { it.sql_name == value }!!
        }
    }

    enum class Action(val sql_name: String) {
        Angry("Angry"),
        Sad("Sad"),
        Wow("Wow"),
        Haha("Haha"),
        Like("Like"),
        Love("Love");

        class Converter {

            @TypeConverter
            fun toDb(value: Action): String = value.sql_name

            @TypeConverter
            fun fromDb(value: String): Action = values().find { it.sql_name == value }!!
        }
    }
}
