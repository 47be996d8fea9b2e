/*
 * Backs a Float property on a Prefs holder with a SharedPreferences entry. Reads return default
 * while the key is absent, and writes are committed asynchronously through apply.
 */
package io.brasarel.base.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A delegated property for fiddling with float preferences.
**/
class FloatPreference(private val name: String, val default: Float) :
    ReadWriteProperty<Prefs, Float> {

    override fun getValue(thisRef: Prefs, property: KProperty<*>): Float {
        return thisRef.prefs.getFloat(name, default)
    }

    override fun setValue(thisRef: Prefs, property: KProperty<*>, value: Float) {
        with(thisRef.prefs.edit()) {
            putFloat(name, value)
            apply()
        }
    }
}
