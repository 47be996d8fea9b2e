package io.brasarel.sdk.v2.data

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.google.gson.JsonParser
import io.brasarel.sdk.v2.data.api.content.ContentRemote
import io.brasarel.sdk.v2.data.api.content.ContentService
import io.brasarel.sdk.v2.data.entities.ChannelData
import io.brasarel.sdk.v2.data.entities.posts.ArticlePostData
import io.brasarel.sdk.v2.data.entities.posts.PostData
import io.brasarel.sdk.v2.data.entities.posts.SocialPostData
import io.brasarel.sdk.v2.data.entities.posts.TextPostData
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

/** The v2 content remote (ContentService + the bean-to-data mapping) against the stand-in server. */
class ContentRemoteTest {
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
        val mapper = ObjectMapper().registerKotlinModule()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        val service = Retrofit.Builder().baseUrl("${server.url()}\\api\\v3\\").client(client)
            .addConverterFactory(JacksonConverterFactory.create(mapper)).build()
            .create(ContentService::class.java)
        return ContentRemote(service)
    }

    @Test
    fun syncsChannelsStoriesAndFeed() = runBlocking {
        val remote = remote()

        val channel = remote.getChannels().single()
        assertEquals(10L, channel.id)
        assertEquals(ChannelData.Role.Reader, channel.role)
        assertEquals(102L, channel.pinnedStory)
        assertEquals(listOf(100L, 101L, 102L), channel.stories.map { it.id }.sorted())

        val stories = remote.getChannelStoriesWithItems(10, excludePinned = false)
        val (announcements, items) = stories.first { it.first.id == 100L }
        assertEquals("Announcements", announcements.title)
        assertTrue(announcements.published)
        assertEquals(setOf(1000L, 1002L), items.map { it.id }.toSet())
        assertTrue(items.all { it.storyId == 100L })

        val feed = remote.getFeed(10).associateBy { it.id }
        val article = feed.getValue(1000) as ArticlePostData
        assertEquals("New office opens in March", article.title)
        assertEquals("https://news.example/new-office", article.url)
        assertEquals(ArticlePostData.Style.Default, article.style)
        assertEquals("Anna Admin", article.author!!.name)
        // ben liked it in the seed
        assertEquals(PostData.Reactions(like = 1, own = PostData.Reaction.Like), article.reactions)
        assertEquals("Join us on Friday.\n\nFood and music from 6 pm.", (feed.getValue(1001) as TextPostData).text)
        assertEquals("Small steps every day.", (feed.getValue(1002) as SocialPostData).quoteText)
    }

    @Test
    fun reactionAnswerReplacesOwnReaction() = runBlocking {
        val reactions = remote().postReaction(100, 1000, PostData.Reaction.Love)
        assertEquals(PostData.Reactions(love = 1, own = PostData.Reaction.Love), reactions)
    }
}
