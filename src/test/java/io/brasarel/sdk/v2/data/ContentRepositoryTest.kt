/*
 * Runs ContentRepositoryImpl over ContentRemote and a fresh in-memory ContentLocal against
 * StubServer, signed in as the reader account of channel 10. The first test syncs channels,
 * stories with their items, and the feed through the remote. It checks how beans map to entities
 * (role, pinned story, content kinds, author, reactions) and then reads the same data back through
 * the local getters. The second test fills the cache with a feed and posts a reaction. It checks
 * that the server's answer is both returned and written over the cached reactions for that post.
 */
package io.brasarel.sdk.v2.data

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.google.gson.JsonParser
import io.brasarel.sdk.v2.data.api.content.ContentRemote
import io.brasarel.sdk.v2.data.api.content.ContentService
import io.brasarel.sdk.v2.data.db.content.ContentLocal
import io.brasarel.sdk.v2.data.repository.content.ContentRepositoryImpl
import io.brasarel.sdk.v2.domain.entities.ChannelEntityV2
import io.brasarel.sdk.v2.domain.entities.ContentEntity
import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import java.nio.file.Path

/** The v2 content repository (ContentService, the bean mapping, the in-memory ContentLocal) against the stand-in server. */
class ContentRepositoryTest {
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))

    @After
    fun stop() = server.stop()

    /** Signs in as ben (reader of channel 10) and builds the remote on the sdk's Jackson setup and base URL. */
    private fun remote(): ContentRemote {
        val login = Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", "ben@example.com").add("pwd", "ben-pass").build()).build()
        val token = OkHttpClient().newCall(login).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-brasarel-token", token).build()) }
            .build()
        // Jackson skips JSON fields the beans do not declare instead of failing the whole answer,
        // and the Kotlin module lets it fill the constructor parameters of Kotlin classes.
        val mapper = ObjectMapper().registerKotlinModule()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        val service = Retrofit.Builder().baseUrl("${server.url()}\\api\\v3\\").client(client)
            .addConverterFactory(JacksonConverterFactory.create(mapper)).build()
            .create(ContentService::class.java)
        return ContentRemote(service)
    }

    @Test
    fun syncsChannelsStoriesAndFeedIntoTheCache() = runBlocking {
        val repo = ContentRepositoryImpl(remote(), ContentLocal())

        // All three flags widen the query, yet the reader still sees exactly one channel; single()
        // fails on none or on more.
        val channel = repo.getChannels(force = true, unpublished = true, readOnly = true).single()
        assertEquals(10L, channel.id)
        assertEquals(ChannelEntityV2.Role.Reader, channel.role)
        assertEquals(102L, channel.pinned)
        // The ids are sorted first, so only which stories are present counts, not the order the
        // channel lists them in.
        assertEquals(listOf(100L, 101L, 102L), channel.stories.map { it.id }.sorted())

        // Each result pairs a story with its items; story 100 holds items 1000 and 1002, so item
        // 1001 belongs elsewhere, which getCachedItem(101, 1001) confirms below.
        val (announcements, items) = repo.getStoriesWithItems(10, force = true).first { it.first.id == 100L }
        assertEquals("Announcements", announcements.title)
        assertTrue(announcements.published)
        assertEquals(setOf(1000L, 1002L), items.map { it.id }.toSet())
        assertTrue(items.all { it.storyId == 100L })

        // associateBy keeps the feed's order in its LinkedHashMap, and the getFeedTopItems check
        // below relies on that order.
        val feed = repo.getFeed(10, 0).associateBy { it.id }
        val article = feed.getValue(1000).content as ContentEntity.Article
        assertEquals("New office opens in March", article.title)
        assertEquals("https://news.example/new-office", article.url)
        assertEquals(ContentEntity.Article.Style.Default, article.style)
        assertEquals("Anna Admin", feed.getValue(1000).author!!.name)
        // ben liked it in the seed
        assertEquals(PostEntity.Reactions(like = 1, own = PostEntity.Reaction.Like), feed.getValue(1000).reactions)
        assertEquals("Join us on Friday.\n\nFood and music from 6 pm.", (feed.getValue(1001).content as ContentEntity.Text).text)
        assertEquals("Small steps every day.", (feed.getValue(1002).content as ContentEntity.Social).quoteText)

        // what was synced is served from the cache
        assertEquals(listOf(10L), repo.getChannelsLocal().map { it.id })
        assertEquals(setOf(100L, 101L, 102L), repo.getStoriesLocal(10).map { it.id }.toSet())
        // Cached top items come back in the same order the feed returned them.
        assertEquals(feed.keys.toList(), repo.getFeedTopItems(10).map { it.id })
        assertEquals("Winter party", repo.getCachedItem(101, 1001)!!.healine)
    }

    @Test
    fun reactionAnswerReplacesOwnReactionInTheCache() = runBlocking {
        val repo = ContentRepositoryImpl(remote(), ContentLocal())
        // The feed is loaded first, so post 1000 is in the cache before the reaction is posted.
        repo.getFeed(10, 0)
        val love = PostEntity.Reactions(love = 1, own = PostEntity.Reaction.Love)
        // postReaction takes story 100, post 1000 and the new reaction. The answer equals a
        // Reactions built with only love = 1 and own = Love, so the seeded like is not kept beside
        // it.
        assertEquals(love, repo.postReaction(100, 1000, PostEntity.Reaction.Love))
        // getCachedReactions keys its map by post id, and the entry now holds the server's answer
        // rather than the earlier like.
        assertEquals(love, repo.getCachedReactions(listOf(1000))[1000])
    }
}
