package io.brasarel.app

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.media3.session.MediaSessionService
import io.brasarel.app.media.MediaPlayerService
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.net.apis.ChatService
import io.brasarel.sdk.services.ForwardService
import io.brasarel.stubserver.StubServer
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import java.io.File
import java.nio.file.Path
import sun.misc.Unsafe
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The host's part for tests that start from the app (Robolectric creates the manifest's App for
 * each test): the stand-in server, whose url is the api host (and the abuse reports host) before App is created (serverUp() in
 * a @BeforeClass, serverDown() in an @AfterClass), and the device (device() in a @Before): no
 * Custom Tabs browser is installed, and MediaPlayerService (which MainActivity's player controls
 * bind) runs only for tests that play audio (device(playsAudio = true), ended by deviceOff()).
 * Firebase is absent here (no Google services in the process).
 */
object AppHost {
    private var running: StubServer? = null

    /** The running test class's stand-in server, started from the seed (so no class sees what another posted). */
    val server: StubServer get() = running ?: StubServer.start(0, Path.of("stubs/seed.json")).also { running = it }

    fun serverUp() {
        System.setProperty("brasarel.api.host", server.url())
        System.setProperty("brasarel.reports.host", server.url() + "/api/v1")
    }

    fun serverDown() {
        running?.stop()
        running = null
        System.clearProperty("brasarel.api.host")
        System.clearProperty("brasarel.reports.host")
    }

    private var player: ServiceController<MediaPlayerService>? = null

    /** The running MediaPlayerService (device(playsAudio = true)). */
    fun playerService(): MediaPlayerService = player!!.get()

    fun device(playsAudio: Boolean = false) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        composeOnThisTestsChoreographer()
        // Coil's default disk cache is made once per process, in the first test's cache dir: each
        // test's app gets its own, in its cache dir (where the FileProvider shares cached images from).
        Class.forName("coil.util.SingletonDiskCache").getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // FileProvider keeps each authority's roots (the first test's cache and files dirs) per process
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        tempFilesIn(RuntimeEnvironment.getApplication().cacheDir)
        // Brasarel's forward service is made once per process, with the Retrofit (the server url) of
        // the first test that used it (a draft dialog's, say): it sends through this test's Retrofit
        val forward = Brasarel::class.java.getDeclaredField("forwardService\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (forward.isInitialized()) ForwardService::class.java.getDeclaredField("chatService").apply { isAccessible = true }
            .set(forward.value, GlobalContext.get().get<Retrofit>().create(ChatService::class.java))
        val service = ComponentName(RuntimeEnvironment.getApplication(), MediaPlayerService::class.java)
        if (!playsAudio) return app.declareComponentUnbindable(service)
        // bound as a MediaController binds it: the session service's action, the manifest's component
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(service)
        player = Robolectric.buildService(MediaPlayerService::class.java, bind).create()
        app.setComponentNameAndServiceForBindService(service, player!!.get().onBind(bind))
    }

    private val jvmTempDir = File(System.getProperty("java.io.tmpdir"))

    /**
     * On a device java.io.tmpdir is the app's cache dir (set as the app starts), so File.createTempFile
     * (the PDF loader's file) writes under the FileProvider's cache root. The JVM reads it once, into
     * File.TempDirectory: pointed at [dir] there (this test's cache dir; the JVM's own again in deviceOff()).
     */
    private fun tempFilesIn(dir: File) {
        val tmpdir = Class.forName("java.io.File\$TempDirectory").getDeclaredField("tmpdir")
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        unsafe.putObject(unsafe.staticFieldBase(tmpdir), unsafe.staticFieldOffset(tmpdir), dir)
    }

    /**
     * Compose's main dispatcher (AndroidUiDispatcher.Main, made once per process) outlives the test
     * that made it: it keeps that test's Choreographer, and its "already posted" flags stay set when
     * Robolectric empties the main looper between tests, so it never posts its queued tasks again
     * and nothing recomposes in a later test. Points it and its frame clock at this test's
     * Choreographer, clears the flags and posts again.
     */
    private fun composeOnThisTestsChoreographer() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun set(on: Any, field: String, value: Any) =
            on.javaClass.getDeclaredField(field).apply { isAccessible = true }.set(on, value)
        set(main, "choreographer", Choreographer.getInstance())
        set(main.frameClock, "choreographer", Choreographer.getInstance())
        set(main, "scheduledTrampolineDispatch", false)
        set(main, "scheduledFrameDispatch", false)
        main.dispatch(EmptyCoroutineContext, Runnable {})
    }

    fun deviceOff() {
        // let what the test's screens still have in flight (list diffs, database reads) land while its
        // app is up, not in the next test's setup, before Robolectric has its app (a null ActivityThread)
        repeat(5) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        player?.destroy()
        player = null
        tempFilesIn(jvmTempDir)
    }
}

/** Base of the tests that start from the app: the server up for the class, the device for each test. */
abstract class AppJobTest {
    /** Whether the test's device runs the audio player service. */
    protected open val playsAudio = false

    companion object {
        @BeforeClass @JvmStatic
        fun serverUp() = AppHost.serverUp()

        @AfterClass @JvmStatic
        fun serverDown() = AppHost.serverDown()
    }

    @Before
    fun device() = AppHost.device(playsAudio)

    @After
    fun deviceOff() = AppHost.deviceOff()
}
