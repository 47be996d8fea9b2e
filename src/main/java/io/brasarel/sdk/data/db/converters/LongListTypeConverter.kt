/*
 * Room converter that stores List<Long> as a JSON array string through Gson; for example, [1, 2]
 * becomes "[1,2]".
 */
package io.brasarel.sdk.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class LongListTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromDb(value: String): List<Long> {
        // The TypeToken carries the element type that erasure would otherwise drop.
        return gson.fromJson(value, object : TypeToken<List<Long>>() {}.type)
    }

    @TypeConverter
    fun toDb(value: List<Long>): String {
        return gson.toJson(value)
    }
}
