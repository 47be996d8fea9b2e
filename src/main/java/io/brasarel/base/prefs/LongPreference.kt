package io.brasarel.base.prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A class for reading and writing long preferences.
 *
 * @param name the name of the preference value where it sits
 */
class LongPreference(private val name: String, val default: Long) :
    ReadWriteProperty<Prefs, Long> {

    /**
     * Returns default while the key has never been written or after clear().
     */
    override fun getValue(thisRef: Prefs, property: KProperty<*>): Long {
        return thisRef.prefs.getLong(name, default)
    }

    /**
     * apply() makes the value readable at once and writes it to disk in the background.
     */
    override fun setValue(thisRef: Prefs, property: KProperty<*>, value: Long) {
        with(thisRef.prefs.edit()) {
            putLong(name, value)
            apply()
        }
    }
}
