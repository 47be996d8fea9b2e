/*
 * Runs DeactivateUserAccount from profileDataModule against a local StubServer seeded from a JSON
 * file. The test builds its own Retrofit, whose interceptor adds the token header once token is
 * set. It hands that instance to a standalone Koin application, so the use case and the test's
 * UserService calls share one client and one token. The test calls once without a session, then
 * signs in and deactivates, then checks the server's answers.
 */
package io.brasarel.profile

import io.brasarel.profile.data.profileDataModule
import io.brasarel.profile.domain.use_case.DeactivateUserAccount
import io.brasarel.sdk.v2.data.api.user.UserService
import io.brasarel.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.nio.file.Path

/** Account deactivation (profileDataModule's DeactivateUserAccount) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DeactivateUserAccountTest {
    /**
     * Port 0 lets the server pick a free port, which url() then reports.
     */
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))
    private var token: String? = null

    /**
     * The interceptor reads token on every request, so setting it later affects all later calls,
     * the use case's included.
     */
    private val retrofit = Retrofit.Builder().baseUrl("${server.url()}/api/v3/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .apply { token?.let { header("x-brasarel-token", it) } }.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create()).build()
    private val users = retrofit.create(UserService::class.java)
    /**
     * koinApplication keeps this graph apart from any global Koin instance.
     */
    private val deactivate = koinApplication {
        modules(profileDataModule, module { single { retrofit } })
    }.koin.get<DeactivateUserAccount>()

    @After
    fun stop() = server.stop()

    @Test
    fun deactivationEndsTheSessionAndBlocksSignIn() = runBlocking {
        // With no token set, the use case returns false rather than throwing.
        assertFalse("no session: refused", deactivate())

        token = users.signInWithEmail("ben@example.com", "ben-pass", null).token
        assertTrue(deactivate())

        // After deactivation, the same token gets 401 and a fresh sign-in gets 403.
        val me = runCatching { users.getMe() }.exceptionOrNull() as HttpException
        assertEquals(401, me.code())
        val signIn = runCatching { users.signInWithEmail("ben@example.com", "ben-pass", null) }
            .exceptionOrNull() as HttpException
        assertEquals(403, signIn.code())
    }
}
