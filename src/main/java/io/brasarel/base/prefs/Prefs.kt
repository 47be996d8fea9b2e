package io.brasarel.base.prefs

import android.content.SharedPreferences

/** Holder of the SharedPreferences that the typed preference delegates read and write. */
interface Prefs {
    val prefs: SharedPreferences
}
