package io.brasarel.app

import android.content.ComponentName
import io.brasarel.app.media.MediaPlayerService
import io.brasarel.stubserver.StubServer
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path

/**
 * The host's part for tests that start from the app (Robolectric creates the manifest's App for
 * each test): the stand-in server, whose url is the api host (and the abuse reports host) before App is created (serverUp() in
 * a @BeforeClass, serverDown() in an @AfterClass), and the device (device() in a @Before): no
 * Custom Tabs browser is installed, and this host runs no bound services (MainActivity's player
 * controls bind MediaPlayerService). Firebase is absent here (no Google services in the process).
 */
object AppHost {
    val server: StubServer by lazy { StubServer.start(0, Path.of("stubs/seed.json")) }

    fun serverUp() {
        System.setProperty("brasarel.api.host", server.url())
        System.setProperty("brasarel.reports.host", server.url() + "/api/v1")
    }

    fun serverDown() {
        System.clearProperty("brasarel.api.host")
        System.clearProperty("brasarel.reports.host")
    }

    fun device() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        app.declareComponentUnbindable(ComponentName(RuntimeEnvironment.getApplication(), MediaPlayerService::class.java))
    }
}

/** Base of the tests that start from the app: the server up for the class, the device for each test. */
abstract class AppJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun serverUp() = AppHost.serverUp()

        @AfterClass @JvmStatic
        fun serverDown() = AppHost.serverDown()
    }

    @Before
    fun device() = AppHost.device()
}
