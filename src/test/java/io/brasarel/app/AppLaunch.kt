package io.brasarel.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the stand-in server with its seed data, then the app under
 * Robolectric as the host (App from the manifest, MainActivity from its launcher intent), and a
 * screenshot of the first screen in target/app-start.png. -Dbrasarel.user=email:password signs a
 * seed user in first (e.g. anna@example.com:anna-pass).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLaunch : AppJobTest() {
    @Test
    fun launch() {
        System.getProperty("brasarel.user")?.split(":", limit = 2)?.let { (email, password) ->
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<SignInOld>()(SignInOld.Method.Email(email, password)) }
        }
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val view = activity.window.decorView
        val shot = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(shot))
        val file = File("target/app-start.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("App started: ${activity.navigation().currentDestination?.label}; screenshot: ${file.absolutePath}")
    }
}
