package io.brasarel.in_app_review.data.storage

import android.content.Context
import androidx.core.content.edit

/**
 * The in-app review state, kept in the SharedPreferences file "in_app_review".
 */
class PrefsCache(context: Context) {
    private val prefs = context.getSharedPreferences("in_app_review", Context.MODE_PRIVATE)

    /** Sessions counted since the first start or since the last "remind me". */
    var sessions: Int
        get() = prefs.getInt(KEY_SESSIONS, 0)
        set(value) = prefs.edit { putInt(KEY_SESSIONS, value) }

    /** The user went on to the store review. */
    var isShown: Boolean
        get() = prefs.getBoolean(KEY_SHOWN, false)
        set(value) = prefs.edit { putBoolean(KEY_SHOWN, value) }

    /** The user asked never to be asked again. */
    var isDontShow: Boolean
        get() = prefs.getBoolean(KEY_DONT_SHOW, false)
        set(value) = prefs.edit { putBoolean(KEY_DONT_SHOW, value) }

    private companion object {
        const val KEY_SESSIONS = "sessions"
        const val KEY_SHOWN = "shown"
        const val KEY_DONT_SHOW = "dont_show"
    }
}
