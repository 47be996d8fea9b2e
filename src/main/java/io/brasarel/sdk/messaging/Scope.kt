package io.brasarel.sdk.messaging

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine scope of one messaging connection: background work whose failures are logged by
 * ScopeExceptionHandler and do not cancel sibling jobs. cancel() ends every job of the
 * connection; a new connection makes a new Scope.
 */
class Scope : CoroutineScope {
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.IO + ScopeExceptionHandler(CoroutineExceptionHandler)

    fun cancel() {
        (this as CoroutineScope).cancel()
    }
}
