package io.brasarel.sdk

import android.util.Log

/** The log calls that the app makes through io.brasarel.sdk, written to android.util.Log. */
object LOG {
    fun d(tag: String, msg: String, t: Throwable? = null) {
        Log.d(tag, msg, t)
    }

    fun e(tag: String = "LOG", msg: String = "", t: Throwable? = null, reason: Any? = null) {
        Log.e(tag, if (reason == null) msg else "$msg $reason".trim(), t)
    }
}
