/*
 * Keeps sdk values in a private SharedPreferences file named after the app's package.
 */
package io.brasarel.sdk.data

import android.content.Context
import androidx.core.content.edit

/**
 * The sdk's own small settings file. increaseAuthCount() counts successful sign-ins.
 */
class PreferenceStorage(context: Context) {
    private val prefs = context.getSharedPreferences("${context.packageName}.sdk_preferences", Context.MODE_PRIVATE)

    fun increaseAuthCount() {
        // An absent count reads as 0, so the first call stores 1; edit {} applies the change
        // asynchronously.
        prefs.edit { putInt(KEY_AUTH_COUNT, prefs.getInt(KEY_AUTH_COUNT, 0) + 1) }
    }

    private companion object {
        const val KEY_AUTH_COUNT = "auth_count"
    }
}
