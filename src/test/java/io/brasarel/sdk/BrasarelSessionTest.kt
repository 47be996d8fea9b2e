/*
 * Exercises the Brasarel session object on top of the Koin graph the manifest's app starts. The
 * companion brings a shared local server up before the class runs and down after it, and
 * SdkTestGraph reads the live instances. The first test calls setup, signs in, and sets and reads
 * activeChannel. It then forces a logout and checks the login state, the channels table and the
 * channel reset. The second posts twice to one endpoint through the app's OkHttpClient and expects
 * an empty JSON object each time.
 */
package io.brasarel.sdk

import androidx.work.WorkManager
import io.brasarel.sdk.sync.OrganisationSettingsSyncTask
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld.Method
import io.brasarel.sdk.v2.domain.usecases.user.IsLoggedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import io.brasarel.app.AppHost
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.koin.core.context.GlobalContext
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The session: Brasarel.setup(app), the active channel, and logout(force) clearing both databases. */
@RunWith(RobolectricTestRunner::class)
class BrasarelSessionTest {
    private val graph = SdkTestGraph

    companion object {
        @BeforeClass @JvmStatic
        fun serverUp() = AppHost.serverUp()

        @AfterClass @JvmStatic
        fun serverDown() = AppHost.serverDown()
    }

    /**
     * Counts the result rows of a raw query on the sdk database; use closes the cursor.
     */
    private fun rows(sql: String) = graph.db.openHelper.readableDatabase.query(sql).use { it.count }

    @Test
    fun setupActiveChannelAndForcedLogout() {
        val app = RuntimeEnvironment.getApplication()
        Brasarel.setup(app)
        // setup schedules the organisation settings sync
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork(OrganisationSettingsSyncTask.TAG).get().isNotEmpty())

        // Sign-in runs on the IO dispatcher; the second part of its result is the channel list.
        val channels = runBlocking(Dispatchers.IO) { graph.signIn(Method.Email("anna@example.com", "anna-pass")) }.second
        Brasarel.activeChannel = channels.last().id
        assertEquals(channels.last().id, Brasarel.activeChannel)

        runBlocking(Dispatchers.IO) { Brasarel.logout(true) }
        assertFalse(IsLoggedIn(graph.settings)())
        assertEquals(0, rows("SELECT * FROM channels"))
        // After a forced logout, activeChannel reads -1 instead of the channel set above.
        assertEquals(-1L, Brasarel.activeChannel)
    }

    @Test
    fun everyNoContentAnswerReadsAsAnEmptyObject() {
        Brasarel.setup(RuntimeEnvironment.getApplication())
        runBlocking(Dispatchers.IO) { graph.signIn(Method.Email("anna@example.com", "anna-pass")) }
        val http = GlobalContext.get().get<OkHttpClient>()
        // Each call sends a different token value; the app client must read both answers as the
        // body {}.
        repeat(2) {
            val call = Request.Builder().url(AppHost.server.url() + "/api/v3/fcm_token")
                .post(FormBody.Builder().add("fcmToken", "token-$it").build()).build()
            assertEquals("{}", http.newCall(call).execute().use { r -> r.body!!.string() })
        }
    }
}
