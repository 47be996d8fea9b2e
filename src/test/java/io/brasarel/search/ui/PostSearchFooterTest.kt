/*
 * Checks PostSearchLoadStateAdapter, the load footer of the post search list. One view holder is
 * created and then bound to successive load states, and the progress and retry views swap
 * visibility between Loading and Error. A retry click must reach the lambda given to the adapter,
 * and setting loadState decides whether the footer item exists at all.
 */
package io.brasarel.search.ui

import android.view.View
import android.widget.FrameLayout
import androidx.paging.LoadState
import io.brasarel.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PostSearchFooterTest {

    @Test
    fun footerShowsProgressWhileLoadingAndRetryOnError() {
        var retries = 0
        // The lambda counts retry calls, so a click can be checked by number.
        val adapter = PostSearchLoadStateAdapter { retries++ }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        val loading = LoadState.Loading
        val holder = adapter.onCreateViewHolder(parent, loading)
        val progress = holder.itemView.findViewById<View>(R.id.post_search_footer_progress)
        val retry = holder.itemView.findViewById<View>(R.id.post_search_footer_retry)

        adapter.onBindViewHolder(holder, loading)
        // Compared as pairs, so one assert covers both views.
        assertEquals(View.VISIBLE to View.GONE, progress.visibility to retry.visibility)

        // The same holder is rebound, so binding must set both visibilities, not only the one that
        // changes.
        adapter.onBindViewHolder(holder, LoadState.Error(RuntimeException("offline")))
        assertEquals(View.GONE to View.VISIBLE, progress.visibility to retry.visibility)
        retry.performClick()
        assertEquals(1, retries)

        // the footer is there only while a page loads or failed
        adapter.loadState = LoadState.NotLoading(endOfPaginationReached = true)
        assertEquals(0, adapter.itemCount)
        adapter.loadState = LoadState.Error(RuntimeException("offline"))
        assertEquals(1, adapter.itemCount)
    }
}
