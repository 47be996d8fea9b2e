package io.brasarel.sdk.data.db.converters

import androidx.room.TypeConverter
import io.brasarel.chat_sdk.db.entity.types.MessageType

/**
 * A message's type is stored by its raw string; an unknown or NULL value reads back as a plain
 * Message.
 */
class MessageTypeConverter {

    @TypeConverter
    fun fromDb(value: String?): MessageType {
        return MessageType.values().firstOrNull { it.raw == value } ?: MessageType.Message
    }

    @TypeConverter
    fun toDb(value: MessageType): String {
        return value.raw
    }
}
