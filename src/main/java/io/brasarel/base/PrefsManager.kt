/*
 * Stores app-wide settings in one private SharedPreferences file and exposes each key as a Kotlin
 * property. A delegate reads or writes that file on every access. The delegates reach the owner's
 * prefs through thisRef, so each holds only a key name and a default.
 */
package io.brasarel.base

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 *  Simple application wide SharedPreferences manager. Exposes strongly typed fields via Kotlin delegates.
 */
class PrefsManager(private val app: Application) {

    /**
     * MODE_PRIVATE limits the "app-prefs" file to this app.
     */
    private val prefs = app.getSharedPreferences("app-prefs", Context.MODE_PRIVATE)

    /**
     * Whether the login sign-in popup has already been displayed to the user. Defaults to `false`.
     */
    var isLoginPopupShown: Boolean by BoolField("login_popup_shown", false)

    /** Reset all stored preferences. */
    fun clear() {
        // edit defaults to apply, so the disk write happens asynchronously, and every key then
        // reads back as its default.
        prefs.edit { clear() }
    }

    // -------------------------------------------------------------------------------------------------------------
    // Delegate helpers
    // -------------------------------------------------------------------------------------------------------------

    class BoolField(val name: String, val default: Boolean) :
        ReadWriteProperty<PrefsManager, Boolean> {
        override fun getValue(thisRef: PrefsManager, property: KProperty<*>): Boolean {
            // There is no caching; a missing key yields the default, so isLoginPopupShown reads
            // false until it is first set.
            return thisRef.prefs.getBoolean(name, default)
        }

        override fun setValue(thisRef: PrefsManager, property: KProperty<*>, value: Boolean) {
            // Each assignment is its own asynchronous edit.
            thisRef.prefs.edit { putBoolean(name, value) }
        }
    }

    class IntField(val name: String, val default: Int) :
        ReadWriteProperty<PrefsManager, Int> {
        override fun getValue(thisRef: PrefsManager, property: KProperty<*>): Int {
            return thisRef.prefs.getInt(name, default)
        }

        override fun setValue(thisRef: PrefsManager, property: KProperty<*>, value: Int) {
            thisRef.prefs.edit { putInt(name, value) }
        }
    }
}
