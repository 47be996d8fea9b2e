package io.brasarel.base.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A class for reading and writing boolean preferences.
 *
 * @property name the name of the preference value where it sits
 */
class BoolPreference(private val name: String, val default: Boolean) :
    ReadWriteProperty<Prefs, Boolean> {

    /**
     * Returns default while the key has never been written or after clear().
     */
    override fun getValue(thisRef: Prefs, property: KProperty<*>): Boolean {
        return thisRef.prefs.getBoolean(name, default)
    }

    /**
     * apply() makes the value readable at once and writes it to disk in the background.
     */
    override fun setValue(thisRef: Prefs, property: KProperty<*>, value: Boolean) {
        with(thisRef.prefs.edit()) {
            putBoolean(name, value)
            apply()
        }
    }
}
