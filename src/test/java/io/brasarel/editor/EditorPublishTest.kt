/*
 * Runs the editor's upload, update and publish-target use cases against a StubServer seeded from a
 * JSON file. Each test instance starts its own server, logs in over plain OkHttp to get a token,
 * and builds a Retrofit that sends that token on every call. The property initializers run in
 * declaration order, so the server has to be declared before the token and the token before the
 * Retrofit. The results are checked by reading the news feed back with raw HTTP and JSON parsing.
 */
package io.brasarel.editor

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.gson.JsonParser
import io.brasarel.core.api.posts.PostApi
import io.brasarel.editor.api.Block
import io.brasarel.editor.data.UpdatePostUseCaseImpl
import io.brasarel.editor.data.UploadPostUseCaseImpl
import io.brasarel.editor.data.api.UploadPostApi
import io.brasarel.editor.data.use_cases.GetPublishTargetsUseCaseImpl
import io.brasarel.editor.domain.models.TargetStory
import io.brasarel.stubserver.StubServer
import java.nio.file.Path
import kotlinx.coroutines.flow.last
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

/** The editor's publishing use cases against the stand-in API server (stubs/seed.json). */
@RunWith(RobolectricTestRunner::class)
class EditorPublishTest {

    private val server = StubServer.start(0, Path.of("stubs/seed.json"))

    @After
    fun stop() = server.stop()

    /**
     * Adds the token header only when a token is given; the login call itself is sent without one.
     */
    private fun http(token: String? = null) = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { token?.let { header("x-brasarel-token", it) } }.build())
    }.build()

    /**
     * Logs in with a form POST and reads the "token" field of the JSON reply. A failed login
     * throws here, before the test body runs.
     */
    private val token = http().newCall(
        Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", "anna@example.com").add("pwd", "anna-pass").build()).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }

    /**
     * The base URL is the v3 path. Unknown JSON properties are ignored, so extra fields in the
     * server's replies do not fail decoding.
     */
    private val retrofit = Retrofit.Builder().baseUrl(server.url() + "/api/v3/").client(http(token))
        .addConverterFactory(JacksonConverterFactory.create(
            jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
        .build()

    @Test
    fun aTextPostIsSentToItsStoryShowsInTheFeedAndCanBeEdited() = runBlocking {
        val upload = UploadPostUseCaseImpl(RuntimeEnvironment.getApplication(), retrofit.create(PostApi::class.java))
        // The ids 100 and 10 are the story and channel that the second test finds among the
        // publish targets; getOrThrow gives the new post's id.
        val id = upload(
            listOf(Block.Textual.HeadlineTextBlock("Canteen menu"), Block.Textual.LongTextBlock("Soup today")),
            TargetStory(100, 10, "Story", true, emptyList()),
            true
        ).getOrThrow()

        // Reads the first feed page of channel 10 with the same token; the new post is expected at
        // the head of the page.
        val feed = http(token).newCall(Request.Builder().url(server.url() + "/api/v4/channels/10/news-feed?offset=0&limit=5").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonArray }
        val first = feed[0].asJsonObject
        assertEquals(id, first["id"].asLong)
        assertEquals("Canteen menu", first["headline"].asString)

        // Editing the post sends its new blocks to the same item.
        UpdatePostUseCaseImpl(RuntimeEnvironment.getApplication(), retrofit.create(PostApi::class.java))(
            100, id, listOf(Block.Textual.HeadlineTextBlock("Canteen menu, updated"), Block.Textual.LongTextBlock("Soup")), true
        ).getOrThrow()
        // The feed is read again. Finding the same id with the new headline shows the update
        // changed the existing item rather than adding a new one.
        val edited = http(token).newCall(Request.Builder().url(server.url() + "/api/v4/channels/10/news-feed?offset=0&limit=5").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonArray[0].asJsonObject }
        assertEquals(id, edited["id"].asLong)
        assertEquals("Canteen menu, updated", edited["headline"].asString)
    }

    @Test
    fun publishTargetsAreTheWritableChannelsWithTheirStories() = runBlocking {
        // The use case returns a Flow, and last() waits for its final value. The call asks for
        // chats and unpublished items but leaves out read-only ones.
        val targets = GetPublishTargetsUseCaseImpl(retrofit.create(UploadPostApi::class.java))
            .invoke(channelId = null, chats = true, unpublished = true, readOnly = false).last()
        // first throws if channel 10 is missing, which fails the test.
        val channel = targets.first { it.id == 10L }
        assertTrue(channel.stories.any { it.id == 100L && it.channelId == 10L })
    }
}
