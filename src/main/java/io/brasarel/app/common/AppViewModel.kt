/*
 * Base ViewModel that is a coroutine scope on the IO dispatcher; uncaught errors go to onError and
 * onCleared cancels running coroutines.
 */
package io.brasarel.app.common

import androidx.lifecycle.ViewModel
import io.brasarel.sdk.ErrorHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

abstract class AppViewModel : ViewModel(), CoroutineScope, KoinComponent {

    val job = SupervisorJob()
    /**
     * A getter, so each access builds a new context with a fresh ErrorHandler over the same job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job + ErrorHandler { onError(it) }

    /**
     * Runs block on the IO dispatcher under the caller's job.
     */
    suspend fun <T : Any> invokeIO(block: suspend CoroutineScope.() -> T): T =
        withContext(Dispatchers.IO, block)

    override fun onCleared() {
        job.cancelChildren()
    }

    /**
     * Default only prints the stack trace; override to report errors.
     */
    open fun onError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
