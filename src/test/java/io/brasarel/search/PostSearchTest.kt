/*
 * Checks post search end to end. A ContentRepository wired to the local server is registered in a
 * fresh Koin context beside SearchModule, and the SearchPosts use case from that context is called
 * with 10, "office" and 0 to get a paging source. One refresh load is run directly on that source,
 * and the returned page's posts and next key are checked.
 */
package io.brasarel.search

import androidx.paging.PagingSource
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.search.data.di.SearchModule
import io.brasarel.search.domain.use_cases.SearchPosts
import io.brasarel.stubserver.StubServer
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Post search: the SearchModule use case pages ContentRepository.searchPosts from GET /api/v3/search/items. */
@RunWith(RobolectricTestRunner::class)
class PostSearchTest {
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))
    private val db = AppDatabase.create(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        // Koin is stopped first, so the context started by the test is torn down before the
        // database and the server it uses.
        stopKoin()
        db.close()
        server.stop()
    }

    @Test
    fun findsChannelPostsByTermAndPagesOnByOffset() = runBlocking {
        val repo = stubContentRepository(server, db)
        stopKoin() // App, the manifest's Application, has started Koin already
        // The repository is provided as a single, so the definitions in SearchModule resolve this
        // instance.
        val koin = startKoin { modules(module { single { repo } }, SearchModule) }.koin

        val page = koin.get<SearchPosts>()(10, "office", 0)
            .load(PagingSource.LoadParams.Refresh(null, 20, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf(1000L), page.data.map { it.post.id })
        assertEquals("New office opens in March", page.data.single().post.headline)
        assertEquals(10L, page.data.single().post.channel)
        // the next page starts after the posts already given
        assertEquals(1, page.nextKey)
    }
}
