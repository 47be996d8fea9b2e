/*
 * Blocks the calling thread on a suspend block, then logs its tag, thread and duration.
 */
package io.brasarel.base.utils

import android.util.Log
import kotlinx.coroutines.runBlocking

inline fun <T>runBlockingLabeled(tag:String, crossinline block: suspend ()->T): T {
    val time = System.nanoTime()
    val res = runBlocking {
        block()
    }
    // If the block throws, nothing is logged and the exception propagates.
    Log.d("RUN_BLOCKING", "$tag executed on ${Thread.currentThread().name} " +
    "in ${String.format("%.3f", (System.nanoTime() - time).toFloat() / 1000f / 1000f)} ms")


    return res
}
