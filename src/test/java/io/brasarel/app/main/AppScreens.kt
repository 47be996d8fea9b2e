package io.brasarel.app.main

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.AppHost
import io.brasarel.app.MainActivity
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signs in the seed's admin (or [as]) and opens the app on a nav:// link, as a tap on that link would. */
internal fun openSignedIn(link: String, `as`: Method = Method.Email("anna@example.com", "anna-pass")): MainActivity {
    runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<SignInOld>()(`as`)
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    idle()
    return activity
}

/** Has the stand-in server mail a magic link to [email] (registering a new user) and gives its token. */
internal fun magicLinkToken(email: String, name: String): String {
    val mail = java.net.URL(AppHost.server.url() + "/register/email").openConnection() as java.net.HttpURLConnection
    mail.requestMethod = "POST"
    mail.doOutput = true
    mail.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    mail.outputStream.use { it.write("email=$email&name=$name".toByteArray()) }
    check(mail.responseCode == 200) { "register/email: ${mail.responseCode}" }
    return AppHost.server.magicLinkFor(email)
}

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [done] holds (the server answers on other threads). */
internal fun waitUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
        Thread.sleep(50)
    }
}

/** The screen shown in the nav host. */
internal fun MainActivity.screen(): androidx.fragment.app.Fragment? =
    supportFragmentManager.findFragmentById(io.brasarel.app.R.id.nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull()

/** The shown list with this id, among the activity's views. */
internal fun MainActivity.list(id: Int): RecyclerView? =
    window.decorView.findViewById<RecyclerView>(id)?.takeIf { it.isShown }

internal fun RecyclerView.count() = adapter?.itemCount ?: 0

internal fun View.texts(): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v is android.widget.TextView) out += v.text.toString()
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(this)
    return out
}

/** The semantics nodes of a Compose view's content, merged as a user sees them. */
internal fun androidx.compose.ui.platform.ComposeView.nodes(): List<androidx.compose.ui.semantics.SemanticsNode> {
    fun all(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    return all((getChildAt(0) as androidx.compose.ui.node.RootForTest).semanticsOwner.rootSemanticsNode)
}

/** Clicks the Compose element that shows [text]. */
internal fun androidx.compose.ui.platform.ComposeView.click(text: String) {
    nodes().first {
        androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config &&
            it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { t -> t.text == text } == true
    }.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!()
}
