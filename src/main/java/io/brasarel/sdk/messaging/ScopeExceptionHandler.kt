/*
 * Logs every coroutine failure passed to it at debug level under the Messaging tag, with its stack
 * trace.
 */
package io.brasarel.sdk.messaging

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The context key is given by the caller rather than fixed here.
 */
class ScopeExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.d("Messaging", "unhandled exception", exception)
    }
}
