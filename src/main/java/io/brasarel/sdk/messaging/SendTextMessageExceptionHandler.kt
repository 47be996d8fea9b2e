/*
 * Logs uncaught coroutine failures at debug level under the PN tag and does nothing else, so the
 * failure reaches no caller.
 */
package io.brasarel.sdk.messaging

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registers under whichever key the constructor receives, not a fixed one.
 */
class SendTextMessageExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.d("PN", "failed to send message", exception)
    }
}
