/*
 * Fills local storage with one channel's notes, page by page, from the remote API. A refresh
 * fetches nothing and reports that more data exists. Prepend ends at once. Only append loads,
 * using the locally stored count as the offset.
 */
package io.brasarel.app.v2.presentation.ui.main.notes

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import io.brasarel.sdk.data.api.notes.NotesRemotes
import io.brasarel.sdk.data.db.notes.NotesLocal
import io.brasarel.sdk.data.db.notes.NotesTable

/**
 * Pagination mediator to manage calls between local and remote storages
 */
@OptIn(ExperimentalPagingApi::class)
class NotesMediator(
    private val channelId: Long,
    private val local: NotesLocal,
    private val remote: NotesRemotes
) : RemoteMediator<Int, NotesTable>() {
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, NotesTable>
    ): MediatorResult {
        val offset = when (loadType) {
            LoadType.REFRESH -> return MediatorResult.Success(endOfPaginationReached = false)
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            // For example, 15 notes already saved for the channel makes the next request start at
            // offset 15.
            LoadType.APPEND -> local.getCount(channelId)
        }

        val response = remote.getNotes(channelId, offset)
            .map { it.second }

        response.exceptionOrNull()?.let {
            // A failed request becomes an error result instead of an exception, so paging can
            // report it and allow a retry.
            return MediatorResult.Error(it)
        }

        val notes = response.getOrThrow()
        local.saveNotes(notes)
        // A page with fewer than 5 notes ends paging. For example, 3 stops further appends, while
        // exactly 5 triggers another append.
        return MediatorResult.Success(endOfPaginationReached = notes.size < 5)
    }
}
