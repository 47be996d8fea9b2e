/*
 * Wraps two private SharedPreferences files. "app-prefs" is exposed as prefs for the delegated
 * properties, and "prefs" holds the launch counter. The contents of both files are logged at
 * construction and after every change to either file, and clear empties both.
 */
package io.brasarel.base.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

@Suppress("MemberVisibilityCanBePrivate")
class PrefsManager(private val app: Application) : Prefs {
    override val prefs: SharedPreferences = app.getSharedPreferences("app-prefs", Context.MODE_PRIVATE)
    private val launchPrefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    init {
        log()
        prefs.registerOnSharedPreferenceChangeListener { _, _ -> log() }
        launchPrefs.registerOnSharedPreferenceChangeListener { _, _ -> log() }
        prefs.registerOnSharedPreferenceChangeListener { _, k ->
            Log.d("APP_PREFERENCE", "PrefsManager(app-prefs): changed: $k to ${prefs.all[k]}")
        }
        Log.d("APP_PREFERENCE",  "PrefsManager(app-prefs): ${prefs.all}")
    }

    private fun log() {
        Log.d("PrefsManager", buildString {
            this.appendLine("preferences:")
            append(mapOf("app-prefs" to prefs.all, "prefs" to launchPrefs.all))
        })
    }

    /**
     * Stored in "app-prefs" through BoolPreference, so clear resets it to false.
     */
    var isLoginPopupShown by BoolPreference("login_popup_shown", false)

    // =============================================================================================
    // Public

    fun clear() {
        with(prefs.edit()) {
            clear()
            apply()
        }
        with(launchPrefs.edit()) {
            clear()
            apply()
        }
    }


    /**
     * Returns -1 until a value is first written, so a caller that increments it stores 0 on the
     * first launch (-1 + 1).
     */
    var launchCount: Int
        get() = launchPrefs.getInt("launch-counter", -1)
        set(value) {
            with(launchPrefs.edit()) {
                putInt("launch-counter", value)
                apply()
            }
        }
}
