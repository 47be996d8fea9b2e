package io.brasarel.sdk.data.db.converters

import androidx.room.TypeConverter
import io.brasarel.sdk.data.types.ChatAccess

/**
 * A chat's permissions (ChatAccess) are stored by their raw name; an unknown or NULL value reads
 * back as None.
 */
class ChatPermissionsConverter {

    @TypeConverter
    fun fromDb(value: String?): ChatAccess {
        return ChatAccess.values().firstOrNull { it.raw == value } ?: ChatAccess.None
    }

    @TypeConverter
    fun toDb(value: ChatAccess): String {
        return value.raw
    }
}
