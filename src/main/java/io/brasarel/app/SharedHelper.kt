/*
 * Wraps a private preferences file behind typed properties and logs the initial contents and every
 * change; init must run before any property is touched, since the lateinit field throws otherwise.
 */
package io.brasarel.app

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import io.brasarel.sdk.prettyJson

object SharedHelper {
    private lateinit var prefs: SharedPreferences

    fun init(app: Application) {
        prefs = app.getSharedPreferences("prefs", MODE_PRIVATE)
        prefs.registerOnSharedPreferenceChangeListener { _, key -> Log.d("APP_PREFERENCE", "SharedHelper: changed: $key to ${prefs.all[key]}") }
        Log.d("APP_PREFERENCE", "SharedHelper: ${prefs.all.prettyJson()}")
    }

    /**
     * Reads as true until a value has been stored.
     */
    var forceRefreshFcmToken: Boolean
        get() = prefs.getBoolean("force_token_refresh", true)
        set(value) = prefs.edit { putBoolean("force_token_refresh", value) }

    /**
     * -1 marks a counter that was never stored, distinct from a stored 0.
     */
    var launchCounter: Int
        get() = prefs.getInt("launch-counter", -1)
        set(value) = prefs.edit { putInt("launch-counter", value) }
}
