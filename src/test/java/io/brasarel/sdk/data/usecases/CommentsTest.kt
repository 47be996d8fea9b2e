/*
 * Resolves the comment use cases from Koin, using CommentsDataModule plus a test module. The test
 * module supplies the Retrofit instance, an in-memory AppDatabase and a CommentsCache, all pointed
 * at a StubServer seeded from stubs/seed.json. A token is fetched during construction by a direct
 * login call and sent as a header on every Retrofit request. Koin is started per test instance and
 * stopped, with the server, after each test.
 */
package io.brasarel.sdk.data.usecases

import androidx.room.Room
import com.google.gson.JsonParser
import io.brasarel.sdk.data.comments.CommentsCache
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.di.CommentsDataModule
import io.brasarel.sdk.data.usecases.comments.CommentData
import io.brasarel.sdk.data.usecases.comments.CommentPublishState
import io.brasarel.sdk.data.usecases.comments.DeleteComment
import io.brasarel.sdk.data.usecases.comments.GetCommentDraft
import io.brasarel.sdk.data.usecases.comments.LikeComment
import io.brasarel.sdk.data.usecases.comments.LoadComments
import io.brasarel.sdk.data.usecases.comments.PostComment
import io.brasarel.sdk.data.usecases.comments.SaveCommentDraft
import io.brasarel.sdk.messaging.apis.ApiFactory
import io.brasarel.stubserver.StubServer
import java.nio.file.Path
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The comment use cases as CommentsDataModule builds them, against the stand-in server (stubs/seed.json). */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {

    /**
     * A property, so each test instance starts its own server.
     */
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))

    /**
     * Runs during construction, before Koin starts, so the interceptor below already has the token
     * it sends.
     */
    private val token = OkHttpClient().newCall(
        Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", "anna@example.com").add("pwd", "anna-pass").build()).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }

    init { stopKoin() } // App, the manifest's Application, has started Koin already
    private val koin = startKoin {
        androidContext(RuntimeEnvironment.getApplication())
        modules(CommentsDataModule, module {
            single(named("retrofit_jackson")) {
                ApiFactory.retrofit(server.url(), OkHttpClient.Builder().addInterceptor {
                    it.proceed(it.request().newBuilder().header("x-brasarel-token", token).build())
                }.build())
            }
            // get() here resolves the Android context registered by androidContext.
            single { Room.inMemoryDatabaseBuilder(get(), AppDatabase::class.java).allowMainThreadQueries().build() }
            single { CommentsCache(get()) }
        })
    }.koin

    @After
    fun stop() {
        // Koin's context is global, so it is stopped before the next test instance starts it
        // again.
        stopKoin()
        server.stop()
    }

    @Test
    fun aCommentIsPostedLikedAndDeleted() = runBlocking {
        val load = koin.get<LoadComments>()
        // The same pair of ids, 100 and 1000, addresses the comments in every call of this test.
        assertEquals(listOf("Great news!"), load(100, 1000).getOrThrow().map { it.content })

        // PostComment yields a flow of publish states; toList collects it to completion, and
        // single() expects exactly one state, the OnPosted one.
        val states = koin.get<PostComment>()(100, 1000, null, CommentData(null, "Me too", null)).toList()
        val posted = (states.single() as CommentPublishState.OnPosted).comment
        assertEquals("Me too", posted.content)
        // sorted() keeps the check independent of the order in which the server returns comments.
        assertEquals(listOf("Great news!", "Me too"), load(100, 1000).getOrThrow().map { it.content }.sorted())

        // The result destructures into a like count and a liked flag: one like, made by this user.
        val (likes, liked) = koin.get<LikeComment>()(100, 1000, posted.id).getOrThrow()
        assertEquals(1, likes)
        assertTrue(liked)

        // After the delete, only the seeded comment remains.
        koin.get<DeleteComment>()(100, 1000, posted.id, 0).getOrThrow()
        assertEquals(listOf("Great news!"), load(100, 1000).getOrThrow().map { it.content })
    }

    @Test
    fun aDraftIsKeptPerPostAndAMissingOneIsEmpty() {
        koin.get<SaveCommentDraft>()(1000, "half a thought")
        assertEquals("half a thought", koin.get<GetCommentDraft>()(1000))
        // A post with no saved draft gives an empty string, not null.
        assertEquals("", koin.get<GetCommentDraft>()(1001))
    }

    @Test
    fun aFailedLoadIsAFailureResult() = runBlocking {
        // A load for an id the server does not know comes back as a failed Result rather than
        // throwing.
        assertTrue(koin.get<LoadComments>()(100, 99_999).isFailure)
    }
}
