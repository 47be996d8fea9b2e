package io.brasarel.search

import androidx.paging.PagingSource
import com.google.gson.JsonParser
import io.brasarel.config.Configuration
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.PostSearchApi
import io.brasarel.sdk.data.api.PostSearchRemote
import io.brasarel.sdk.data.api.notes.NotesAPI
import io.brasarel.sdk.data.api.notes.NotesRemotes
import io.brasarel.sdk.data.api.posts.PostsApi
import io.brasarel.sdk.data.api.posts.PostsRemote
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.messaging.apis.ApiFactory
import io.brasarel.search.data.di.SearchModule
import io.brasarel.search.domain.use_cases.SearchPosts
import io.brasarel.stubserver.StubServer
import java.lang.reflect.Proxy
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** Post search: the SearchModule use case pages ContentRepository.searchPosts from GET /api/v3/search/items. */
@RunWith(RobolectricTestRunner::class)
class PostSearchTest {
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))
    private val db = AppDatabase.create(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        stopKoin()
        db.close()
        server.stop()
    }

    /** ben reads channel 10; the repository's remotes run on the sdk's Jackson mapper with his token. */
    private fun repository(): ContentRepository {
        val login = Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", "ben@example.com").add("pwd", "ben-pass").build()).build()
        val token = OkHttpClient().newCall(login).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("x-brasarel-token", token).build()) }
            .build()
        val retrofit = Retrofit.Builder().baseUrl(server.url() + "/api/v3/").client(client)
            .addConverterFactory(JacksonConverterFactory.create(ApiFactory.mapper)).build()
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Configuration::class.java)) { _, _, _ -> null } as Configuration
        return ContentRepository(
            retrofit.create(ContentApi::class.java), db,
            PostSearchRemote(retrofit.create(PostSearchApi::class.java)),
            PostsRemote(retrofit.create(PostsApi::class.java), config),
            NotesRemotes(retrofit.create(NotesAPI::class.java)),
        )
    }

    @Test
    fun findsChannelPostsByTermAndPagesOnByOffset() = runBlocking {
        val repo = repository()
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
