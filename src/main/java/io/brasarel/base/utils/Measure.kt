/*
 * Times block in wall-clock milliseconds and logs the label and thread name at debug level. If
 * block throws, nothing is logged.
 */
package io.brasarel.base.utils

import android.util.Log

inline fun <T> measure(label: String, block: () -> T): T {
    val start = System.currentTimeMillis()
    val result = block()
    Log.d("APP_MEASURE", "$label executed in ${System.currentTimeMillis() - start} ms on thread: ${Thread.currentThread().name}")
    return result
}
