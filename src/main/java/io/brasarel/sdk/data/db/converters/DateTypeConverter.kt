/*
 * Lets Room store Date columns as epoch milliseconds and read them back unchanged.
 */
package io.brasarel.sdk.data.db.converters

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {
    @TypeConverter
    fun fromDb(value: Long): Date {
        return Date(value)
    }

    @TypeConverter
    fun toDb(value: Date): Long {
        return value.time
    }
}
