/*
 * Hands the event to the handler's join-chat callback when run as a coroutine block; a non-Join
 * event makes the cast throw.
 */
package io.brasarel.sdk.messaging

import io.brasarel.messaging.beans.user.ServiceEvent
import kotlinx.coroutines.CoroutineScope

internal class OnEventJoinLambda(
    private val handler: PubnubMessaging.ServiceEventHandler,
    private val event: ServiceEvent,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.onJoinChat(event as ServiceEvent.User.Join)
    }
}
