package io.brasarel.app.ui.auth_2

import android.net.Uri
import io.brasarel.app.AppHost
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.main.destination
import io.brasarel.app.main.idle
import io.brasarel.app.main.installBrowser
import io.brasarel.app.main.openWelcome
import io.brasarel.app.main.tap
import io.brasarel.app.main.waitUntil
import io.brasarel.core.config.AppConfiguration.AuthOptions
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.v2.domain.repos.UserRepository
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyStore
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * SSO sign-in: the seed's OIDC connection, AppAuth's login screen on the stand-in identity
 * provider's page (this test is the browser), the code exchanged for tokens, then sso/oidc/login.
 */
@RunWith(RobolectricTestRunner::class)
class SSOSignInJobTest : AppJobTest() {
    private lateinit var activity: MainActivity
    private val tls = HttpsURLConnection.getDefaultSSLSocketFactory()

    @After
    fun untrust() = HttpsURLConnection.setDefaultSSLSocketFactory(tls)

    private fun tapSso() {
        installBrowser()
        activity = openWelcome(AuthOptions.SSO(hasFreeAccess = true, canRegister = false))
        activity.tap(R.id.welcomePrimaryAction)
        waitUntil("SSO sign-in") { activity.destination() == R.id.auth_sso }
        activity.tap(R.id.option_sso)
        waitUntil("the login screen") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // the device trusts the identity provider's certificate, as it would a real provider's
        val trusted = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null)
            setCertificateEntry("idp", AppHost.server.identityProviderCertificate())
        }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
        HttpsURLConnection.setDefaultSSLSocketFactory(SSLContext.getInstance("TLS").apply { init(null, tmf.trustManagers, null) }.socketFactory)
    }

    /** AppAuth's login screen opens the browser on the login page; [browser] gives the redirect it ends on (null: the user came back without one). */
    private fun answerLogin(browser: (Uri) -> Uri?) {
        val started = shadowOf(activity).nextStartedActivityForResult
        val login = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, started.intent).setup()
        val redirect = browser(shadowOf(login.get()).nextStartedActivity.data!!)
        if (redirect != null) login.newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(login.get(), redirect))
        login.pause().resume()
        shadowOf(activity).receiveResult(started.intent, shadowOf(login.get()).resultCode, shadowOf(login.get()).resultIntent)
        idle()
    }

    /** Submits the identity provider's login form on [page]: the redirect it answers. */
    private fun submitLogin(page: Uri, email: String, password: String): Uri {
        val form = URL(page.toString()).openConnection() as HttpURLConnection
        form.instanceFollowRedirects = false
        form.requestMethod = "POST"
        form.doOutput = true
        form.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        form.outputStream.use { it.write("username=$email&password=$password".toByteArray()) }
        assertEquals(302, form.responseCode)
        return Uri.parse(form.getHeaderField("Location"))
    }

    // Ben is in one channel: it is made active and the main screen opens.
    @Test
    fun ssoSignsInAtTheIdentityProviderAndOpensTheMainScreen() {
        tapSso()
        answerLogin { page -> submitLogin(page, "ben@example.com", "ben-pass") }
        waitUntil("the main screen") { activity.destination() == R.id.main }
        assertEquals("Ben Reader", runBlocking { GlobalContext.get().get<UserRepository>().getMe().name })
    }

    private fun failsWithTheSsoMessage() {
        waitUntil("the message") { ShadowToast.getTextOfLatestToast() == "Failed to auth with sso" }
        assertEquals(false, Brasarel.isLoggedIn())
        assertEquals(R.id.auth_sso, activity.destination())
    }

    @Test
    fun loginLeftWithoutARedirectSaysSo() {
        tapSso()
        answerLogin { null }
        failsWithTheSsoMessage()
    }

    // The redirect carries a code that the provider never gave: the token exchange fails.
    @Test
    fun codeRefusedAtTheTokenEndpointSaysSo() {
        tapSso()
        answerLogin { page ->
            val redirect = submitLogin(page, "ben@example.com", "ben-pass")
            redirect.buildUpon().clearQuery().appendQueryParameter("state", redirect.getQueryParameter("state"))
                .appendQueryParameter("code", "forged").build()
        }
        failsWithTheSsoMessage()
    }
}
