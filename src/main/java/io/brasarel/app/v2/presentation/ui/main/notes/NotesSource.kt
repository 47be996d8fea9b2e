/*
 * Loads a channel's notes for Paging by offset: a null key gives an empty page pointing at offset
 * 0, and each later load fetches from that offset through GetNotes.
 */
package io.brasarel.app.v2.presentation.ui.main.notes

import androidx.paging.PagingSource
import androidx.paging.PagingState
import io.brasarel.sdk.data.usecases.notes.GetNotes
import io.brasarel.sdk.model.notes.Note

class NotesSource(
    private val getNotes: GetNotes,
    private val channelId: Long
) : PagingSource<Int, Note>() {
    /**
     * Returning null means every refresh starts over at the null-key page.
     */
    override fun getRefreshKey(state: PagingState<Int, Note>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Note> {
        // The first load fetches nothing and only reports 75 items after it.
        val offset = params.key ?: return LoadResult.Page(
            data = emptyList(),
            prevKey = null,
            nextKey = 0,
            itemsBefore = 0,
            itemsAfter = 75
        )
        // The next key is offset plus page size, or null on an empty page, which ends paging;
        // offset 20 with 10 notes and count 45 gives key 30 and 15 items after, and a null count
        // gives 0. Sorting is newest-first within this page only.
        return getNotes(channelId, offset).fold(
            onSuccess = { result ->
                var (count, notes) = result
                val next = notes.takeUnless { it.isEmpty() }
                    ?.let { offset + it.size }
                notes = notes
                    .sortedByDescending { it.postedAt.time }
                LoadResult.Page(
                    data = notes,
                    prevKey = null,
                    nextKey = next,
                    itemsBefore = 0,
                    itemsAfter = next?.let { count?.minus(it) } ?: 0
                )
            },
            onFailure = { failure ->
                LoadResult.Error(failure)
            }
        )
    }

}
