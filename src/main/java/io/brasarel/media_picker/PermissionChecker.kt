package io.brasarel.media_picker

import kotlinx.coroutines.CompletableDeferred

/**
 * A pending permission request; result completes with true when every permission was granted.
 */
internal interface PermissionChecker {
    val result: CompletableDeferred<Boolean>
}
