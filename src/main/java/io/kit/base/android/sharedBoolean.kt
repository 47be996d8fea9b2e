/*
 * Delegates a Boolean property to one preference key, calling the supplier for the
 * SharedPreferences on every read and write, so the instance need not exist when the delegate is
 * built.
 */
package io.kit.base.android

import android.content.SharedPreferences

import androidx.core.content.edit

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class sharedBoolean(
    private val prefs: () -> SharedPreferences,
    private val key: String,
    private val default: Boolean
): ReadWriteProperty<Any, Boolean> {

    override operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return prefs.invoke().getBoolean(key,default)
    }

    override operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        prefs.invoke().edit{
            putBoolean(key,value)
        }
    }

}
