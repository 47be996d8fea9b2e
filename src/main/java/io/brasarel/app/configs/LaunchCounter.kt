/*
 * Holds a persisted first-launch flag in a private preferences file. init must run before
 * isFirstLaunch is read or written, because prefs lazily uses the lateinit app.
 */
package io.brasarel.app.configs

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import io.kit.base.android.sharedBoolean

object LaunchCounter {

    internal lateinit var app: Application
    private val prefs: SharedPreferences by lazy {
        app.getSharedPreferences("LaunchCounter", MODE_PRIVATE)
    }

    var isFirstLaunch by sharedBoolean(::prefs, "isFirstLaunch", true)

    fun init(app: Application) {
        LaunchCounter.app = app
    }
}
