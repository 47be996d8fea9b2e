/*
 * Holds a Room converter that stores Date as epoch milliseconds, the same mapping
 * DateTypeConverter uses.
 */
package io.brasarel.sdk.data.db

import androidx.room.TypeConverter
import java.util.Date

object BaseConverters {

    class DateConverter {
        @TypeConverter
        fun from(value: Long): Date {
            return Date(value)
        }

        @TypeConverter
        fun to(value: Date): Long {
            return value.time
        }
    }
}
