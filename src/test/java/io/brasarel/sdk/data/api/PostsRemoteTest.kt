/*
 * Runs PostsRemote and PostSearchRemote through Retrofit against a StubServer seeded from
 * stubs/seed.json, signed in as a reader of channel 10. retrofit() logs in over a plain OkHttp
 * call, then builds a second client that adds the returned token as a header on every request. The
 * feed test also writes the mapped tables into an in-memory Room database, the way a refresh saves
 * them. It then pages them back and checks that the stored order follows each item's position.
 */
package io.brasarel.sdk.data.api

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.google.gson.JsonParser
import io.brasarel.config.Configuration
import io.brasarel.sdk.data.api.posts.PostsApi
import io.brasarel.sdk.data.api.posts.PostsRemote
import androidx.paging.PagingSource
import androidx.room.Room
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.nio.file.Path

/** The composed feed and the post search, through the sdk's remotes, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PostsRemoteTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, stopped
     * afterwards in stop().
     */
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))

    @After
    fun stop() = server.stop()

    /** PostsRemote only holds the app configuration; no member of it is read here. */
    private val noConfiguration = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(Configuration::class.java)
    ) { _, _, _ -> null } as Configuration

    /** Signs in as ben (reader of channel 10); Retrofit on the sdk's Jackson setup and base URL. */
    private fun retrofit(): Retrofit {
        val login = Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", "ben@example.com").add("pwd", "ben-pass").build()).build()
        // The login response body is parsed as JSON and its token field is read; use closes the
        // response.
        val token = OkHttpClient().newCall(login).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        // Every request from this client carries the token in the x-brasarel-token header.
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-brasarel-token", token).build()) }
            .build()
        // Same mapper settings as the feed bean test, so unknown JSON fields are skipped rather
        // than failing a read.
        val mapper = ObjectMapper().registerKotlinModule()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        return Retrofit.Builder().baseUrl("${server.url()}\\api\\v3\\").client(client)
            .addConverterFactory(JacksonConverterFactory.create(mapper)).build()
    }

    @Test
    fun composedFeedMapsPostsIntoTables() = runBlocking {
        // getComposedFeed returns a Result; getOrThrow turns any network or mapping failure into
        // this test's exception.
        val feed = PostsRemote(retrofit().create(PostsApi::class.java), noConfiguration).getComposedFeed(10).getOrThrow()
        assertTrue(feed.items.isNotEmpty())
        val article = feed.posts.first { it.id == 1000L }
        assertEquals(10L, article.channel)
        assertEquals("New office opens in March", (article.content as PostTableContent.Article).title)
        // The id sets must match exactly: every post has reaction rows, and every reaction row
        // belongs to a fetched post.
        assertEquals(feed.posts.map { it.id }.toSet(), feed.reactions.map { it.postId }.toSet())

        // saved as a refresh saves it, the feed pages back out of Room in server order
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        // The try/finally closes the in-memory database even when an assertion fails.
        try {
            // The save order mirrors a refresh: feed items, posts and reactions, then chats and
            // the two cross-reference tables.
            db.feedDao().saveFeedItems(feed.items)
            db.feedDao().savePosts(feed.posts)
            db.feedDao().saveReactions(feed.reactions)
            db.appChatsDao().insert(feed.chats)
            db.feedChatsCrossRefDao().insert(feed.feedChatRefs)
            db.feedHStoryPostCrossRefDao().replaceStoryPostsRefs(feed.feedStoriesRefs)
            // A refresh load of up to 50 rows with no key. The cast fails if the paging source
            // returns an error result instead of a page.
            val page = db.feedDao().getComposedFeed(10).load(PagingSource.LoadParams.Refresh(null, 50, false))
                as PagingSource.LoadResult.Page
            assertEquals(feed.items.size, page.data.size)
            // The paged rows must come out sorted by each item's position field, whatever order
            // the server listed them in.
            assertEquals(feed.items.sortedBy { it.position }.map { it.id }, page.data.map { it.item.id })
            assertEquals(db.feedDao().getComposedFeedCount(10), feed.items.size)
        } finally {
            db.close()
        }
    }

    @Test
    fun postSearchFindsMatchingPostsOfTheChannel() = runBlocking {
        // Each result is a pair whose first element is the post; only post 1000 of channel 10
        // matches the word.
        val found = PostSearchRemote(retrofit().create(PostSearchApi::class.java)).search(10, "office", 10, 0)
        assertEquals(listOf(1000L), found.map { it.first.id })
        // A query that matches nothing yields an empty list, not a failure.
        assertTrue(PostSearchRemote(retrofit().create(PostSearchApi::class.java)).search(10, "no such words", 10, 0).isEmpty())
    }
}
