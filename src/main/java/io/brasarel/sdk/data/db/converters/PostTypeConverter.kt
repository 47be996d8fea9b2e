/*
 * Maps a PostType to its raw string for Room, and maps the string back.
 */
package io.brasarel.sdk.data.db.converters

import androidx.room.TypeConverter
import io.brasarel.sdk.v2.types.PostType

class PostTypeConverter {
    @TypeConverter
    fun fromDb(value: String?): PostType? {
        // A null string, or one matching no raw value, reads back as null.
        return PostType.values().firstOrNull { it.raw == value }
    }

    @TypeConverter
    fun toDb(value: PostType?): String? {
        return value?.raw
    }
}
