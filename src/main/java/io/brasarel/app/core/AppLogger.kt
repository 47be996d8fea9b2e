package io.brasarel.app.core

import io.kit.base.Logger

object AppLogger: Logger {
    init {
        // Registers this object as the shared Logger the first time it is accessed.
        Logger.setInstance(this)
    }

    fun logException(tag: Any, exception: Throwable) {
        // Reports under the simple class name of the tag's runtime type.
        logException(tag::class.java.simpleName, exception);
    }

    fun logException(tag: String, exception: Throwable) {
        // Wraps the exception with its tag; the result is not passed on anywhere.
        Throwable(tag, exception);
    }
}
