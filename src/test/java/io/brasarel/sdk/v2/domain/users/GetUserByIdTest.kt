/*
 * Checks that the user use cases read a user through UsersRepositoryImpl, which combines the HTTP
 * API with the AppDatabase cache. Each test instance starts a local server with the seed file,
 * logs in over plain OkHttp to get a token, and builds a Retrofit client whose interceptor adds
 * that token to every call. The flow form is read twice, so the second read can find the row that
 * the first read cached. The LiveData form is then observed while the main looper is pumped, and
 * stop closes the database and the server after each test.
 */
package io.brasarel.sdk.v2.domain.users

import android.os.Looper
import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.api.user.UserService
import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.data.repository.users.UsersRepositoryImpl
import io.brasarel.sdk.v2.domain.DataResult
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.usecases.users.GetUserById
import io.brasarel.sdk.v2.domain.usecases.users.GetUserByIdFlow
import io.brasarel.stubserver.StubServer
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.file.Path

/** GetUserById / GetUserByIdFlow over UsersRepositoryImpl, the v2 users cache and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GetUserByIdTest {
    /**
     * Port 0 with the seed file; the base URL is read back from server.url(), so no port is fixed
     * in the test.
     */
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.create(app)
    /**
     * The login runs during construction, so the server field above must already be started; field
     * order matters here. The token field of the JSON reply is kept for the interceptor, and a
     * reply without it makes construction throw.
     */
    private val token = OkHttpClient().newCall(
        Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", "ben@example.com").add("pwd", "ben-pass").build()).build()
    ).execute().use { com.google.gson.JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
    private val retrofit = Retrofit.Builder().baseUrl("${server.url()}\\api\\v3\\")
        .client(OkHttpClient.Builder().addInterceptor {
            // Every request from the Retrofit services is re-issued with the token header added.
            it.proceed(it.request().newBuilder().header("x-brasarel-token", token).build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    /**
     * The repository shares db with the test, so a row cached by one read is visible to the next
     * read.
     */
    private val repo = UsersRepositoryImpl(UserApi(retrofit.create(UserService::class.java)), db)

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    @Test
    fun userIsFetchedCachedAndServedFromTheCache() {
        // first read: nothing cached yet, so only the remote user comes
        val first = runBlocking(Dispatchers.IO) { GetUserByIdFlow(repo)(1, true).toList() }
        // First read: the cache is empty, so the flow emits exactly one Remote result for user 1.
        assertEquals(1, first.size)
        assertTrue(first.single() is DataResult.Remote)
        assertEquals("Anna Admin", first.single().data.name)
        // second read: the cached row first, then the remote one
        val second = runBlocking(Dispatchers.IO) { GetUserByIdFlow(repo)(1, true).toList() }
        // Maps each emission to whether it is Local, so [true, false] means the cached row came
        // before the remote refresh.
        assertEquals(listOf(true, false), second.map { it is DataResult.Local })

        // the LiveData form fetches in the background and follows the cached row
        var seen: UserEntity? = null
        // observeForever needs no lifecycle owner, and null values are skipped, so only a loaded
        // row counts.
        GetUserById(repo)(3, true).observeForever { if (it != null) seen = it }
        val until = System.currentTimeMillis() + 5_000
        // Polls for up to 5 s. The fetch runs in the background, but LiveData delivers on the main
        // looper, which Robolectric runs only when it is idled.
        while (seen == null && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("Cara Secure", seen?.name)
    }
}
