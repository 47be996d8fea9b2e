/*
 * Fetches published notes at an offset. Any exception thrown by the request becomes a failed
 * Result, and a response is mapped into the count and notes.
 */
package io.brasarel.sdk.data.api.notes

import io.brasarel.sdk.model.notes.Note

class NotesRemotes(
    private val api: NotesAPI
) {
    suspend fun getNotes(
        channelId: Long,
        offset: Int = 0
    ): Result<Pair<Int?, List<Note>>> =
        runCatching { api.getNotes(channelId, published = true, offset = offset) }.fold(
            onSuccess = { Result.success(it.toEntity()) },
            onFailure = { Result.failure(it) }
        )
}
