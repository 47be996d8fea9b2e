/*
 * Builds UserRepositoryImpl from a Gson UserApi, a MediaApi and a Room AppDatabase passed for both
 * of its last two parameters, all pointed at StubServer. The interceptor sends x-brasarel-token
 * only once the token field is set, so calls made before that go out without it. The first test
 * signs in through the repository and copies the saved token into that field. It then uses the raw
 * UserApi for me, a user by id and a search, and stores the results in the users cache. The second
 * test checks that cancelling validateEmail's coroutine yields no verdict at all.
 */
package io.brasarel.sdk.v2.data

import io.brasarel.sdk.v2.data.api.MediaService
import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.api.user.UserService
import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.data.repository.media.MediaApi
import io.brasarel.sdk.v2.data.repository.user.UserRepositoryImpl
import io.brasarel.stubserver.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.file.Path

/** The v2 user repository and user API (Gson UserService) against the stand-in server, with the v2 database. */
@RunWith(RobolectricTestRunner::class)
class UsersRemoteTest {
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))
    private val db = AppDatabase.create(RuntimeEnvironment.getApplication())
    /**
     * Null until the first test copies the session token here after sign-in; the interceptor reads
     * the field again on each request.
     */
    private var token: String? = null

    private val retrofit = Retrofit.Builder().baseUrl("${server.url()}\\api\\v3\\")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .apply { token?.let { header("x-brasarel-token", it) } }.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val api = UserApi(retrofit.create(UserService::class.java))
    private val repo = UserRepositoryImpl(
        api, MediaApi(retrofit.create(MediaService::class.java), RuntimeEnvironment.getApplication()), db, db
    )

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    @Test
    fun signInThenLoadAndSearchUsersIntoCache() = runBlocking(Dispatchers.IO) {
        assertFalse(repo.isLoggedIn())
        val user = repo.signInWithEmail("ben@example.com", "ben-pass", null)
        assertEquals(2L, user.id)
        assertTrue(repo.isLoggedIn())
        // This client only reads the token field, so without this line the api calls below would
        // carry no token header.
        token = repo.getUserToken()
        assertEquals("Ben Reader", repo.getMe().name)

        assertEquals("ben@example.com", api.me().email)
        val anna = api.getUserById(1)
        assertEquals("Anna Admin", anna.name)
        assertEquals("Communications", anna.department)
        val found = api.searchUsers("cara")
        assertEquals(listOf("cara@example.com"), found.map { it.email })

        // Ids 1 and 3 come from this save, while id 2 is the signed-in user, whom sign-in had
        // already put in the users cache.
        db.saveUsers(found + anna)
        assertEquals("Anna Admin", db.getUser(1)!!.name)
        assertEquals(setOf(1L, 2L, 3L), db.getUsers().map { it.id }.toSet())
        assertEquals("Ben Reader", db.getCurrentUser()!!.name)
    }

    @Test
    fun cancelledEmailCheckGivesNoVerdict() = runBlocking(Dispatchers.IO) {
        var valid: Boolean? = null
        launch {
            // cancel() resolves to the launched coroutine's own scope, so only this child is
            // cancelled and join returns normally. The assignment runs only if validateEmail
            // returns instead of ending with CancellationException.
            cancel()
            valid = repo.validateEmail("ben@example.com", "ben-pass")
        }.join()
        // the right password: a cancelled check ends without reporting the email as invalid
        assertNull(valid)
    }
}
