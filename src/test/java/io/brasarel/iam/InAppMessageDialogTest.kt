/*
 * Runs the in-app message flow against a local StubServer started from a seed file. The test first
 * logs in over HTTP for a token, while the instance is being built. Next it builds a Retrofit
 * client that sends that token and restarts Koin with the app modules, then the in-app message
 * data module, that Retrofit and a tracker that records events. It fetches the user's incomplete
 * message, shows InAppMessageDialog for its id and taps the secondary button. It then checks that
 * the dialog is gone, that exactly one event was tracked, and that the server no longer returns an
 * incomplete message.
 */
package io.brasarel.iam

import org.robolectric.RuntimeEnvironment
import org.koin.android.ext.koin.androidContext
import io.brasarel.app.v2.di.Modules
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.gson.JsonParser
import io.brasarel.analytics.UserEventTracker
import io.brasarel.iam.domain.interactors.GetInAppMessageUseCase
import io.brasarel.iam.ui.InAppMessageDialog
import io.brasarel.iam.ui.InAppMessageDialogArgs
import io.brasarel.iam.ui.R
import io.brasarel.stubserver.StubServer
import io.kit.iam.data.InAppMessageDataModule
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** The in-app message from the stand-in server, shown and closed by the user. */
@RunWith(RobolectricTestRunner::class)
class InAppMessageDialogTest {

    /**
     * Port 0 lets the system choose a free port; server.url() gives the address in use.
     */
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))
    /**
     * Filled by the tracker registered in Koin as name and argument pairs.
     */
    private val tracked = mutableListOf<Pair<String, Bundle>>()

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    /**
     * The header is added only when a token is given; the login call below goes out without one.
     */
    private fun http(token: String? = null) = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().apply { token?.let { header("x-brasarel-token", it) } }.build())
    }.build()

    /**
     * Property initializers run in order, so the server above is already started when this login
     * runs; use closes the response after the token field is read.
     */
    private val token = http().newCall(
        Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", "anna@example.com").add("pwd", "anna-pass").build()).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }

    @Test
    fun theMessageShowsAndClosingItMarksItComplete() {
        // Retrofit needs a base URL that ends in "/"; Jackson skips fields it has no property for
        // instead of failing.
        val retrofit = Retrofit.Builder().baseUrl(server.url() + "/").client(http(token))
            .addConverterFactory(JacksonConverterFactory.create(
                jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
            .build()
        stopKoin() // App started Koin: start it again with the app's modules, this test's definitions over them
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(Modules)
            modules(InAppMessageDataModule, module {
                // The Retrofit built above is registered under the "retrofit_jackson" qualifier,
                // listed after the app's modules.
                single(StringQualifier("retrofit_jackson")) { retrofit }
                single<UserEventTracker> {
                    object : UserEventTracker {
                        override fun track(name: String, args: Bundle) { tracked += name to args }
                    }
                }
            })
        }
        val getMessage = getKoin().get<GetInAppMessageUseCase>()
        // getOrThrow fails the test right here if the server has no incomplete message for this
        // user.
        val message = runBlocking { getMessage() }.getOrThrow()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The dialog gets only the message id, so the message fetched just above is what it looks
        // up.
        InAppMessageDialog().apply { arguments = InAppMessageDialogArgs(message.id).toBundle() }
            .show(activity.supportFragmentManager, "iam")
        shadowOf(Looper.getMainLooper()).idle()
        // requireView throws if the dialog's view was not created by the idle above.
        val root = (activity.supportFragmentManager.findFragmentByTag("iam") as InAppMessageDialog).requireView()
        assertEquals("Complete your profile", root.findViewById<TextView>(R.id.title).text.toString())
        val later = root.findViewById<Button>(R.id.btnSecondary)
        assertEquals("Later", later.text.toString())

        later.performClick() // a cancel action: the dialog closes
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("iam"))
        // single() also fails unless exactly one event was tracked.
        assertEquals("iam", tracked.single().first)

        // Completed on the server: no incomplete message is left for this user.
        var left = true
        // Completion reaches the server asynchronously, so this polls up to 100 times, 20 ms apart
        // (about 2 s), until fetching fails.
        repeat(100) { if (left) { left = runBlocking { getMessage() }.isSuccess; if (left) Thread.sleep(20) } }
        assertTrue(!left)
    }
}
