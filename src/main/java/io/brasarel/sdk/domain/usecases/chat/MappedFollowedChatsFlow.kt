/*
 * Adds an extension that re-emits each chat list from the upstream Flow, wrapped as
 * Resource.Success.
 */
package io.brasarel.sdk.domain.usecases.chat

import io.brasarel.sdk.Resource
import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun Flow<List<Chat>>.mapToResourceSuccessFlow(): Flow<Resource.Success<List<Chat>>> {
    return flow {
        // Lists are forwarded in upstream order, and upstream errors pass through uncaught.
        collect { value ->
            emit(Resource.success(value))
        }
    }
}
