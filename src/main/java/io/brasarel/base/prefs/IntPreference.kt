package io.brasarel.base.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A class for reading and writing int preferences.
 *
 * @param name the name of the preference value where it sits
 */
class IntPreference(private val name: String, val default: Int) :
    ReadWriteProperty<Prefs, Int> {

    /**
     * Returns default while the key has never been written or after clear().
     */
    override fun getValue(thisRef: Prefs, property: KProperty<*>): Int {
        return thisRef.prefs.getInt(name, default)
    }

    /**
     * apply() makes the value readable at once and writes it to disk in the background.
     */
    override fun setValue(thisRef: Prefs, property: KProperty<*>, value: Int) {
        with(thisRef.prefs.edit()) {
            putInt(name, value)
            apply()
        }
    }
}
