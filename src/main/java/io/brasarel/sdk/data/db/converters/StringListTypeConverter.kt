/*
 * Room converter that stores List<String> as a JSON array string through Gson, so ["a","b"]
 * round-trips unchanged.
 */
package io.brasarel.sdk.data.db.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListTypeConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromDb(value: String): List<String> {
        // The TypeToken supplies the List<String> type so Gson can build a typed result.
        return gson.fromJson(value, object : TypeToken<List<String>>() {}.type)
    }

    @TypeConverter
    fun toDb(value: List<String>): String {
        return gson.toJson(value)
    }
}
