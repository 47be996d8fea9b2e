/*
 * Schedules a single run of action after delay, truncating the duration to whole milliseconds; the
 * returned future allows cancellation.
 */
package com.pubnub.extension

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

fun ScheduledExecutorService.scheduleWithDelay(
    delay: Duration,
    action: () -> Unit
): ScheduledFuture<*> =
    schedule({ action() }, delay.inWholeMilliseconds, TimeUnit.MILLISECONDS)
