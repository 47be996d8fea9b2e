/*
 * Tests the OIDC sign-in pieces under Robolectric. The configuration use case reads its list of
 * connections through a Retrofit whose every call is answered by a FakeServer. The configuration
 * it returns feeds an OIDCClient, whose login and sign-out intents are opened up to read the
 * browser URL inside. Each test that needs the use case builds its own Koin application and keeps
 * it in koin, so the @After method can close it. The last test uses no server and checks how
 * OIDCAuthContract turns an activity result into a token request.
 */
package io.brasarel.auth

import android.content.Intent
import android.net.Uri
import io.brasarel.auth.oidc.GetOIDCConfigurationUseCase
import io.brasarel.auth.oidc.OIDCAuthContract
import io.brasarel.auth.oidc.OIDCClient
import io.brasarel.auth.oidc.OIDCModule
import io.brasarel.auth.oidc.api.OIDCConfiguration
import io.brasarel.app.main.installBrowser
import io.brasarel.core.FakeServer
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OIDCTest {

    /**
     * Robolectric's application, used as the context OIDCClient is built with.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A single connection entry whose endpoints, client id and scopes the intent tests expect to
     * find in the built URLs; the empty-list test swaps in "[]" instead.
     */
    private val configJson = """[{"name":"corp","clientId":"client-1","scopes":"openid profile",
        "algorithm":"RS256","audience":"aud","authorizationEndpoint":"https://sso.example/authorize",
        "endSessionEndpoint":"https://sso.example/logout","tokenEndpoint":"https://sso.example/token",
        "issuer":"https://sso.example"}]"""

    private var koin: KoinApplication? = null

    // the modules' singles live until the Koin application that made them is closed
    @After
    fun closeKoin() {
        koin?.close()
    }

    /**
     * A standalone koinApplication is used instead of the global one, so no Koin state carries
     * over between tests. The server's Retrofit is registered under the "retrofit_jackson" name
     * next to OIDCModule, and the use case is then resolved from that application.
     */
    private fun useCase(server: FakeServer): GetOIDCConfigurationUseCase = koinApplication {
        modules(module { single(named("retrofit_jackson")) { server.retrofit() } }, OIDCModule)
    }.also { koin = it }.koin.get()

    @Test
    fun loginIntentAsksTheServersEndpointForACodeWithAFreshLogin() = runBlocking {
        installBrowser()
        // Invoking the use case gives a Result; getOrThrow turns a failed configuration read into
        // a test failure.
        val config = useCase(FakeServer(configJson))().getOrThrow()

        val intent = OIDCClient(app, config).makeAuthIntent("com.example.news://login-callback")

        // The deprecated untyped overload is used because the typed one only exists on newer API
        // levels. The "authIntent" extra holds the browser intent, whose data is the authorization
        // URL.
        @Suppress("DEPRECATION")
        val browser = intent.getParcelableExtra<Intent>("authIntent")!!
        val uri = browser.data!!
        // Clearing the query compares the endpoint alone; the parameters are then checked one by
        // one.
        assertEquals("https://sso.example/authorize", uri.buildUpon().clearQuery().build().toString())
        assertEquals("client-1", uri.getQueryParameter("client_id"))
        assertEquals("code", uri.getQueryParameter("response_type"))
        assertEquals("openid profile", uri.getQueryParameter("scope"))
        // In OpenID Connect, a max_age of 0 asks for a fresh authentication, which is the "fresh
        // login" in the test's name.
        assertEquals("0", uri.getQueryParameter("max_age"))
        assertEquals("com.example.news://login-callback", uri.getQueryParameter("redirect_uri"))
    }

    @Test
    fun signOutIntentEndsTheSessionOfTheGivenToken() = runBlocking {
        installBrowser()
        val config = useCase(FakeServer(configJson))().getOrThrow()

        val intent = OIDCClient(app, config).makeSignOutIntent("id-token-1", "com.example.app://logout")

        @Suppress("DEPRECATION")
        val uri = intent.getParcelableExtra<Intent>("authIntent")!!.data!!
        assertEquals("https://sso.example/logout", uri.buildUpon().clearQuery().build().toString())
        // id_token_hint and post_logout_redirect_uri are the OpenID Connect logout parameters that
        // name the session to end and where to return afterwards.
        assertEquals("id-token-1", uri.getQueryParameter("id_token_hint"))
        assertEquals("com.example.app://logout", uri.getQueryParameter("post_logout_redirect_uri"))
    }

    @Test
    fun configurationFailsWhenTheServerListsNoConnection() = runBlocking {
        // An empty array leaves no connection to pick, so the Result is expected to be a failure.
        assertTrue(useCase(FakeServer("[]"))().isFailure)
    }

    @Test
    fun loginResultBecomesATokenRequestOnlyWhenTheRedirectCarriesAResponse() {
        val config = OIDCConfiguration(
            "corp", "client-1", "openid", "RS256", "aud", "https://sso.example/authorize",
            "https://sso.example/logout", "https://sso.example/token", "https://sso.example"
        )
        // The request is built with AppAuth directly from the configuration's endpoints, so
        // neither the server nor Koin takes part.
        val request = AuthorizationRequest.Builder(
            net.openid.appauth.AuthorizationServiceConfiguration(
                Uri.parse(config.authorizationEndpoint), Uri.parse(config.tokenEndpoint)
            ),
            config.clientId, "code", Uri.parse("com.example.news://login-callback")
        ).build()
        val response = AuthorizationResponse.Builder(request).setAuthorizationCode("abc").build()

        val contract = OIDCAuthContract()
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. Only the OK result carrying a
        // response intent is expected to give a token request. Both null cases use 0, so the test
        // does not separate whether the result code or the missing response decides.
        assertNotNull(contract.parseResult(-1, response.toIntent()))
        assertNull(contract.parseResult(0, Intent()))
        assertNull(contract.parseResult(0, null))
    }
}
