/*
 * Signs in with SignInOld's email method through SdkTestGraph, an object shared by all tests,
 * against a server that AppHost brings up once for the class. Brasarel.logout(true) runs before
 * each test and clears the session, so a sign-in from an earlier test cannot make IsLoggedIn true.
 * A successful sign-in is checked in both stores: the token and current user in graph.settings,
 * and the channel rows in graph.db. It is also checked through Brasarel's active channel and user
 * state. Each failing sign-in must leave nobody logged in.
 */
package io.brasarel.sdk.v2.domain.auth

import io.brasarel.sdk.AuthPassodeRequired
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.SdkTestGraph
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.UserDontHaveAnyChannelsException
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld.Method
import io.brasarel.sdk.v2.domain.usecases.user.GetMeAsync
import io.brasarel.sdk.v2.domain.usecases.user.GetUserToken
import io.brasarel.sdk.v2.domain.usecases.user.IsLoggedIn
import io.brasarel.stubserver.Totp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import io.brasarel.app.AppHost
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in (SignInOld) by email and password against the stand-in server, saving into both databases. */
@RunWith(RobolectricTestRunner::class)
class SignInOldTest {
    private val graph = SdkTestGraph

    @Before
    fun start() {
        runBlocking(Dispatchers.IO) { Brasarel.logout(true) }
    }

    companion object {
        @BeforeClass @JvmStatic
        fun serverUp() = AppHost.serverUp()

        @AfterClass @JvmStatic
        fun serverDown() = AppHost.serverDown()
    }

    /**
     * graph.signIn returns the user and their channels as a pair, on the IO dispatcher.
     */
    private fun signIn(method: Method) = runBlocking(Dispatchers.IO) { graph.signIn(method) }

    @Test
    fun emailAndPasswordSavesUserTokenAndChannels() {
        val (user, channels) = signIn(Method.Email("anna@example.com", "anna-pass"))
        assertEquals("Anna Admin", user.name)
        assertTrue(IsLoggedIn(graph.settings)())
        assertTrue(!GetUserToken(graph.settings)().isNullOrBlank())
        assertEquals("Anna Admin", runBlocking { GetMeAsync(graph.settings)() }?.name)
        // Reads channel ids straight from the channels table; generateSequence ends at the first
        // null, which comes when the cursor has no next row.
        val saved = graph.db.openHelper.readableDatabase.query("SELECT id FROM channels ORDER BY id")
            .use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }
        assertEquals(channels.map { it.id }.sorted(), saved)
        // the active channel falls back to the first of the user's channels
        assertEquals(channels.first().id, Brasarel.activeChannel)
        assertTrue(Brasarel.userState.value.isLoggedIn)
        assertTrue(Brasarel.userState.value.isRegistered)
    }

    @Test
    fun twoFactorUserNeedsTheOneTimePassword() {
        // The right password without a code throws and logs nobody in.
        assertThrows(AuthPassodeRequired::class.java) { signIn(Method.Email("cara@example.com", "cara-pass")) }
        assertFalse(IsLoggedIn(graph.settings)())
        // TOTP codes depend on the time, so the code is computed from the current clock just
        // before the retry.
        val otp = Totp.code("JBSWY3DPEHPK3PXP", System.currentTimeMillis())
        assertEquals("Cara Secure", signIn(Method.Email("cara@example.com", "cara-pass", otp)).first.name)
    }

    @Test
    fun aWrongPasswordIsCredentialsUnknown() {
        assertThrows(CredentialsUnknownException::class.java) { signIn(Method.Email("anna@example.com", "wrong")) }
        assertFalse(IsLoggedIn(graph.settings)())
    }

    @Test
    fun aUserWithoutChannelsIsRefusedAndNothingIsKept() {
        // The refusal must leave neither a session nor a current user behind.
        assertThrows(UserDontHaveAnyChannelsException::class.java) { signIn(Method.Email("eve@example.com", "eve-pass")) }
        assertFalse(IsLoggedIn(graph.settings)())
        assertEquals(null, runBlocking { GetMeAsync(graph.settings)() })
    }
}
