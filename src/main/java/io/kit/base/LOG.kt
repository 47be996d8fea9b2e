package io.kit.base

import android.util.Log

/** The log calls that the project makes, written to android.util.Log. */
object LOG {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String, t: Throwable? = null) {
        Log.e(tag, msg, t)
    }

    /** Prints one line, e.g. of the HTTP logging interceptor. */
    fun print(msg: String) {
        Log.i("LOG", msg)
    }
}
