package io.brasarel.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide background scope for fire-and-forget work (`BG.launch {}`): IO threads, and one
 * failed job does not cancel the others.
 */
object BG : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)
