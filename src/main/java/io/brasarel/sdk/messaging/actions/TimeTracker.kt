package io.brasarel.sdk.messaging.actions

import io.brasarel.sdk.printToLog

/** Logs the time passed since start() with each message, under tag. */
class TimeTracker(private val tag: String) {
    private var startedAt = System.currentTimeMillis()

    fun start() {
        startedAt = System.currentTimeMillis()
    }

    fun log(msg: String) {
        "$msg in ${System.currentTimeMillis() - startedAt} ms".printToLog(tag)
    }
}
