/*
 * Runs the v2 user use cases (SignUp, LoadTFAConfig, IsLoggedIn, GetMeAsync, GetMeFlow,
 * UpdateUserProfile) against StubServer. They work over a UserRepositoryImpl built from a Gson
 * UserApi, a MediaApi and an AppDatabase. The client reads the token from that database on every
 * request, so once a use case signs in and saves a token, every later call is authenticated with
 * no rewiring. Use cases are built and invoked inline: IsLoggedIn and GetMeAsync take the
 * database, while the others take the repository.
 */
package io.brasarel.sdk.v2.domain

import android.net.Uri
import io.brasarel.sdk.v2.data.api.MediaService
import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.api.user.UserService
import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.data.repository.media.MediaApi
import io.brasarel.sdk.v2.data.repository.user.UserRepositoryImpl
import io.brasarel.sdk.v2.domain.usecases.auth.LoadTFAConfig
import io.brasarel.sdk.v2.domain.usecases.auth.SignUp
import io.brasarel.sdk.v2.domain.usecases.user.GetMeAsync
import io.brasarel.sdk.v2.domain.usecases.user.GetMeFlow
import io.brasarel.sdk.v2.domain.usecases.user.IsLoggedIn
import io.brasarel.sdk.v2.domain.usecases.user.UpdateUserProfile
import io.brasarel.stubserver.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.nio.file.Path

/** The v2 user use cases over UserRepositoryImpl, the Gson user API and the v2 database, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UserUseCasesTest {
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))
    private val app = RuntimeEnvironment.getApplication()
    private val db = AppDatabase.create(app)

    // every request carries the saved token, as the sdk's header interceptor sends it
    private val retrofit = Retrofit.Builder().baseUrl("${server.url()}\\api\\v3\\")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val token = runBlocking { db.getUserToken() }
            // The token is read through runBlocking on OkHttp's calling thread, once per request,
            // which is what lets a token saved partway through a test be sent.
            chain.proceed(chain.request().newBuilder()
                .apply { token?.let { header("x-brasarel-token", it) } }.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val repo = UserRepositoryImpl(
        UserApi(retrofit.create(UserService::class.java)),
        MediaApi(retrofit.create(MediaService::class.java), app),
        db, db
    )

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    @Test
    fun signUpThenTwoFactorSetupData() = runBlocking(Dispatchers.IO) {
        // Signs up by email with a name, then asks for the two-factor setup data of that same
        // account.
        SignUp(repo)(SignUp.Method.Email("Dan New", "dan@example.com"))
        val tfa = LoadTFAConfig(repo)("dan@example.com")
        assertTrue(tfa.secret.isNotBlank())
        // The link must be an otpauth key URI for a time-based code and must end with the same
        // secret returned on its own; the link is also the failure message, so a mismatch shows
        // it.
        assertTrue(tfa.optLink, tfa.optLink.startsWith("otpauth://totp/"))
        assertTrue(tfa.optLink.endsWith("secret=" + tfa.secret))
        // The barcode comes as a data URI that already holds the image.
        assertTrue(tfa.barcode.startsWith("data:"))
    }

    @Test
    fun signedInUserIsReadRefreshedAndUpdated() = runBlocking(Dispatchers.IO) {
        assertFalse(IsLoggedIn(db)())
        // Signing in saves the session that IsLoggedIn and GetMeAsync then read from the database;
        // the third argument is left null.
        repo.signInWithEmail("ben@example.com", "ben-pass", null)
        assertTrue(IsLoggedIn(db)())
        assertEquals("Ben Reader", GetMeAsync(db)()?.name)

        // a forced read asks `me` again and keeps emitting the cached user
        assertEquals(2L, withTimeout(5_000) { GetMeFlow(repo)(remote = true).first { it != null } }!!.id)

        // A temp .png of three bytes gives UpdateUserProfile a file Uri for the avatar; only that
        // the result has some avatar is checked.
        val avatar = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Of these arguments, only the avatar Uri, the name and the bio (the first three) and the
        // LinkedIn link (the last) are checked below.
        val updated = UpdateUserProfile(repo)(
            Uri.fromFile(avatar), "Ben R.", "Reads everything", null, "Reader", null, null,
            null, null, null, null, null, null, "https://linkedin.example/ben"
        )
        assertEquals("Ben R.", updated.name)
        assertEquals("Reads everything", updated.bio)
        assertEquals("https://linkedin.example/ben", updated.links?.linkedin)
        assertNotNull(updated.avatar)
        // saved as the current user
        assertEquals("Ben R.", GetMeAsync(db)()?.name)
    }
}
