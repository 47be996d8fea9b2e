/*
 * Opens private preference files named after the app package, and logs every entry of a preference
 * file to debug output.
 */
package io.kit.base.android

import android.content.Context
import android.content.SharedPreferences

import io.kit.base.LOG

fun SharedPreferences.log(message: String) {
    val buffer = StringBuffer("$message\n")
    all.forEach {
        buffer.append("${it.key}->${it.value}")
    }
    LOG.d("SharedPreferences",buffer.toString())
}

fun Context.prefs(name: String): SharedPreferences {
    // For name "user", the file is "<packageName>.user".
    return getSharedPreferences("$packageName.$name", Context.MODE_PRIVATE)
}
