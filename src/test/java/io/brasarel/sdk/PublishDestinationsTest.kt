/*
 * Calls PublishingService through Retrofit with DeferredCallAdapterFactory against a local
 * StubServer seeded from a JSON file. Property initialisers run in declaration order for each test
 * instance. The server starts first, then a plain OkHttp login call fetches a token from the JSON
 * answer, then the service's client adds that token as a header to every call. The tests await
 * each Deferred and check channels with stories, chats filtered by channel, chat type parsing, and
 * that an error status surfaces as HttpException.
 */
package io.brasarel.sdk

import com.google.gson.JsonParser
import io.brasarel.sdk.model.Chats
import io.brasarel.sdk.net.apis.PublishingService
import io.brasarel.sdk.net.util.DeferredCallAdapterFactory
import io.brasarel.stubserver.StubServer
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Where the share sheet can publish: PublishingService's Deferred calls against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PublishDestinationsTest {

    private val server = StubServer.start(0, Path.of("stubs/seed.json"))

    @After
    fun stop() = server.stop()

    /**
     * Runs synchronously at construction, so server must be declared above it to be started by
     * then.
     */
    private val token = OkHttpClient().newCall(
        Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", "anna@example.com").add("pwd", "anna-pass").build()).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }

    private val service = Retrofit.Builder().baseUrl(server.url() + "/api/v3/")
        .client(OkHttpClient.Builder().addInterceptor { it.proceed(it.request().newBuilder().header("x-brasarel-token", token).build()) }.build())
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(DeferredCallAdapterFactory.create())
        .build().create(PublishingService::class.java)

    @Test
    fun writableChannelsComeWithTheirStoriesAndChats() = runBlocking {
        val channels = service.getChannels(true, false).await()
        assertTrue(channels.isNotEmpty())
        assertTrue(channels.any { it.stories.isNotEmpty() })
        val chats = service.getChats(channels.first().channelId).await()
        // Every chat returned belongs to the channel that was asked for.
        assertTrue(chats.chats.all { it.channelId == channels.first().channelId })
    }

    @Test
    fun chatsReadTheirType() = runBlocking {
        val chats = service.getChats(10).await().chats
        // Chat 500 in channel 10 must decode to PublicGroupChat; single fails if it is missing or
        // repeated.
        assertEquals(Chats.Type.PublicGroupChat, chats.single { it.chatId == 500L }.type)
    }

    @Test
    fun anErrorAnswerFailsTheDeferredWithItsHttpCode() = runBlocking {
        try {
            // await rethrows the call's failure, so the 404 reaches the catch as HttpException;
            // fail throws an AssertionError, which that catch does not take, so it only ends the
            // test if the call succeeds.
            service.getChats(999_999).await()
            fail("a channel that does not exist must fail")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }
}
