/*
 * Builds ChatRepositoryImpl the way the sdk wires it, with a MemoryCache and a ChatsRemote over a
 * Retrofit ChatsApi, and drives it against StubServer. Each repo signs in once: a plain OkHttp
 * call posts the login form and reads the token from the JSON answer, and an interceptor then adds
 * it as x-brasarel-token to every API request. Chat lists come from the server and fill the cache.
 * observeChat emits the cached chat and then the server's copy, and its flow must end after that
 * second value for toList to return.
 */
package io.brasarel.sdk.v2.data

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import io.brasarel.sdk.v2.data.api.adapters.PinnableJsonAdapter
import io.brasarel.sdk.v2.data.api.chat.ChatsApi
import io.brasarel.sdk.v2.data.api.chat.ChatsRemote
import io.brasarel.sdk.v2.data.api.chat.beans.Pinnable
import io.brasarel.sdk.v2.data.db.MemoryCache
import io.brasarel.sdk.v2.data.repository.chat.ChatRepositoryImpl
import io.brasarel.stubserver.StubServer
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.file.Path

/** The v2 chat repository (ChatsApi over Gson, the memory cache) against the stand-in server. */
@Suppress("DEPRECATION")
class ChatRepositoryTest {
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))

    @After
    fun stop() = server.stop()

    private fun repo(email: String, pwd: String): ChatRepositoryImpl {
        val login = Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", email).add("pwd", pwd).build()).build()
        val token = OkHttpClient().newCall(login).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-brasarel-token", token).build()) }
            .build()
        // Gson hands every Pinnable field to PinnableJsonAdapter instead of its reflective
        // default.
        val gson = GsonBuilder().registerTypeAdapter(Pinnable::class.java, PinnableJsonAdapter()).create()
        val api = Retrofit.Builder().baseUrl("${server.url()}\\api\\v3\\").client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
            .create(ChatsApi::class.java)
        return ChatRepositoryImpl(MemoryCache(), ChatsRemote(api))
    }

    @Test
    fun listsTheUsersChatsAndObservesOneCachedThenFresh() = runBlocking {
        val repo = repo("ben@example.com", "ben-pass")

        val chats = repo.getChats(10)
        // single fails if chat 500 is missing or listed twice, so this also checks that the list
        // holds no duplicates.
        val general = chats.single { it.id == 500L }
        assertEquals("General", general.name)
        assertEquals("publicWrite", general.accessType)
        assertEquals(2, general.userCount)
        // Two thumbnails with initials A and B go with the user count of 2.
        assertEquals(listOf("A", "B"), general.thumbnails.map { it.initials })

        // the list filled the cache, so the chat comes once from it and once from the server
        assertEquals(listOf("General", "General"), repo.observeChat(10, 500).toList().map { it.name })
    }
}
