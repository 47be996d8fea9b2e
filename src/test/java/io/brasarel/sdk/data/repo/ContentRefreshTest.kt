/*
 * Drives ContentRepository through SdkTestGraph against the server that AppHost starts once for
 * the class and stops after it. Before each test, the shared sdk state is cleared and the graph
 * signs in, on the IO dispatcher, as a reader of channel 10. Each test refreshes channel 10 first.
 * It then reads the stored rows with raw SQL through ids(), or inspects the repository's feed and
 * pinned state flows.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.SdkTestGraph
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import io.brasarel.app.AppHost
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** ContentRepository.refresh(channel) against the stand-in server, into the sdk's Room database. */
@RunWith(RobolectricTestRunner::class)
class ContentRefreshTest {
    /**
     * SdkTestGraph is referenced as an object, so each test in this class uses the same graph.
     */
    private val graph = SdkTestGraph

    @Before
    fun start() {
        // a refresh that an earlier class left running reports its stopped server here
        Brasarel.state.value = null
        // ben reads channel 10
        runBlocking(Dispatchers.IO) { graph.signIn(Method.Email("ben@example.com", "ben-pass")) }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun serverUp() = AppHost.serverUp()

        @AfterClass @JvmStatic
        fun serverDown() = AppHost.serverDown()
    }

    /**
     * Reads the first column of each row as a Long. generateSequence stops at the first null,
     * which comes after the last row, and use closes the cursor.
     */
    private fun ids(sql: String): List<Long> = graph.db.openHelper.readableDatabase.query(sql).use { c ->
        generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList()
    }

    @Test
    fun refreshFillsChannelsStoriesFeedPinnedAndNotes() {
        runBlocking { graph.content.refresh(10) }
        // Passes unless the state holds an Error with a non-null error; any other state also
        // passes.
        assertEquals(null, (Brasarel.state.value as? Brasarel.State.Error)?.error)
        assertEquals(listOf(10L), ids("SELECT id FROM channels"))
        assertEquals(listOf(100L, 101L, 102L), ids("SELECT id FROM stories ORDER BY id"))
        assertTrue(ids("SELECT COUNT(*) FROM feed").single() > 0)
        // the channel's pinned story 102 holds post 1003
        assertTrue(1003L in ids("SELECT id FROM posts"))
        assertEquals(listOf(7000L), ids("SELECT id FROM notes"))
    }

    @Test
    fun aFeedPageLoadedPastTheEndEndsTheFeedAndLeavesThePinnedState() {
        runBlocking { graph.content.refresh(10) }
        val pinned = graph.content.pinnedState.value
        // the next page starts after every stored post, past the channel's feed
        runBlocking { graph.content.loadFeed(10, false) }
        assertTrue((graph.content.feedState.value as ContentRepository.LoadState.Success).endOfPagination)
        // assertSame: the pinned state must be the very same object, not merely an equal one.
        assertSame(pinned, graph.content.pinnedState.value)
    }

    @Test
    fun aFailedRefreshKeepsTheStoredContentAndReportsAnError() {
        runBlocking { graph.content.refresh(10) }
        AppHost.server.stop()
        // The server is down only for the second refresh. finally restarts it and clears the state
        // the failing refresh left behind, so later tests start from a running server and a null
        // state.
        try {
            // runCatching absorbs whatever the failing refresh throws; the checks below look at
            // the stored rows and the feed state instead.
            runCatching { runBlocking { graph.content.refresh(10) } }
        } finally {
            AppHost.server.restart()
            Brasarel.state.value = null
        }
        // Stories saved by the first refresh are still in place after the failed one.
        assertEquals(listOf(100L, 101L, 102L), ids("SELECT id FROM stories ORDER BY id"))
        assertTrue(graph.content.feedState.value is ContentRepository.LoadState.Error)
    }
}
