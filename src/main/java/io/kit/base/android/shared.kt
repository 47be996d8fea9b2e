/*
 * Backs a delegated property with one SharedPreferences key. On a read, the type of the default
 * picks the typed getter; on a write, the type of the new value picks the putter. Date values are
 * stored as their millisecond Long. A write reads the old value first and calls the observer only
 * when the old and new values differ.
 */
package io.kit.base.android

import android.content.SharedPreferences

import androidx.core.content.edit

import java.util.Date

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class shared<T>(
    private val prefs: SharedPreferences,
    private val key: String,
    private val default: T,
    private val observer: (key: String, oldValue: T, newValue: T) -> Unit = { _, _, _ -> }
): ReadWriteProperty<Any?, T> {

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // The branch is chosen by the default's type, so a null default falls through to error.
        return when(default){
            is Int -> prefs.getInt(key,default)
            is Boolean -> prefs.getBoolean(key,default)
            is Long -> prefs.getLong(key,default)
            is Float -> prefs.getFloat(key,default)
            is String -> prefs.getString(key,default)
            is Date -> Date(prefs.getLong(key,default.time))
            else -> error("Unsupported value type, allowed String, Int, Long, Float, Boolean")
        } as T
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        prefs.edit{
            // This reads from prefs rather than the pending editor, so it still sees the stored
            // value before apply runs.
            val oldValue = getValue(thisRef,property)
            when(value){
                is Int -> putInt(key,value)
                is Boolean -> putBoolean(key,value)
                is Long -> putLong(key,value)
                is Float -> putFloat(key,value)
                is String -> putString(key,value)
                is Date -> putLong(key,value.time)
                else -> error("Unsupported value type, allowed String, Int, Long, Float, Boolean")
            }
            if(oldValue != value) observer(key,oldValue,value)
        }
    }

}
