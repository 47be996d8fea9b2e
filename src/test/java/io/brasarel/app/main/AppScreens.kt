package io.brasarel.app.main

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.AppHost
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.configs.LaunchCounter
import io.brasarel.core.config.AppConfiguration
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.tables.FeedItemSectionEntity
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Signs in the seed's admin (or [as]) and opens the app on a nav:// link, as a tap on that link would. */
internal fun openSignedIn(link: String, `as`: Method = Method.Email("anna@example.com", "anna-pass")): MainActivity =
    signedInStart(link, `as`).get()

/** As [openSignedIn], giving the activity's controller (to send the app to the background and back). */
internal fun signedInStart(link: String, `as`: Method = Method.Email("anna@example.com", "anna-pass")): ActivityController<MainActivity> {
    signIn(`as`)
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    val start = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    idle()
    return start
}

/** Signs in the seed's admin (or [as]) through the app's own sign-in, with no screen open. */
internal fun signIn(`as`: Method = Method.Email("anna@example.com", "anna-pass")) {
    runBlocking(Dispatchers.IO) { GlobalContext.get().get<SignInOld>()(`as`) }
}

/** The feed's card (scrolled into view) that shows [text]. */
internal fun MainActivity.feedCard(text: String): View {
    val list = list(R.id.newsList)!!
    for (p in 0 until list.count()) {
        list.scrollToPosition(p)
        idle()
        list.findViewHolderForAdapterPosition(p)?.itemView?.takeIf { v -> v.texts().any { text in it } }?.let { return it }
    }
    throw AssertionError("no feed card shows $text")
}

/** Picks the entry titled [title] in the latest popup list (a card's actions). */
internal fun pickPopupEntry(title: String) {
    val content = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    val items = content as? android.widget.ListView
        ?: (content as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<android.widget.ListView>().first() }
    val titles = (0 until items.adapter.count).map { items.adapter.getItem(it).toString() }
    val at = titles.indexOf(title)
    if (at < 0) throw AssertionError("no $title in $titles")
    items.performItemClick(null, at, items.adapter.getItemId(at))
    idle()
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

/** Draws the activity's window once, as a frame does (Robolectric draws none itself; the test runs in @GraphicsMode(NATIVE)). */
internal fun Activity.drawWindow() = window.decorView.let { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(it.width, it.height, android.graphics.Bitmap.Config.ARGB_8888))) }

internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** A person's tap at ([x], [y]) of this view: a touch down and up, as the screen hands them to it. */
internal fun View.tapAt(x: Float, y: Float) {
    val t = android.os.SystemClock.uptimeMillis()
    dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
    dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    idle()
}

/** The session has ended: the app restarts from its launcher intent, signed out, and that start opens on welcome. */
internal fun restartsSignedOutOnWelcome() {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var restart: Intent? = null
    waitUntil("the restart") { restart = app.nextStartedActivity; restart != null }
    assertFalse(Brasarel.isLoggedIn())
    val activity = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
    waitUntil("the welcome screen") { activity.destination() == R.id.welcome }
}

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

/** The screen that the nav host shows now. */
internal fun androidx.fragment.app.FragmentActivity.screen(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments?.lastOrNull()

/** Every fragment the activity holds now, those nested in other fragments too. */
internal fun androidx.fragment.app.FragmentActivity.allFragments(): List<Fragment> {
    fun androidx.fragment.app.FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    return supportFragmentManager.all()
}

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

/** Opens the app as the launcher does (signed out: the welcome screen), or as a tap on [link] does. */
internal fun openApp(link: String? = null): MainActivity {
    val intent = (if (link == null) Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER) else Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        .setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

/** Opens the app signed out, in auth [mode] (first launch or not), on the welcome screen. */
internal fun openWelcome(mode: AppConfiguration.AuthOptions, firstLaunch: Boolean = false): MainActivity {
    AppConfiguration.setup(object : AppConfiguration { override val authMode = mode })
    LaunchCounter.isFirstLaunch = firstLaunch
    return openApp().also { waitUntil("welcome") { it.destination() == R.id.welcome } }
}

/** Opens the app signed out (on [link], if given) and taps "Get started" on the welcome screen: the social sign-in options. */
internal fun openSocialSignIn(link: String? = null): MainActivity = openApp(link).apply {
    waitUntil("welcome") { destination() == R.id.welcome }
    tap(R.id.welcomePrimaryAction)
    waitUntil("social") { destination() == R.id.auth_social }
}

/** [openSocialSignIn], then "Log in": the e-mail sign-in form. */
internal fun openEmailForm(link: String? = null): MainActivity = openSocialSignIn(link).apply {
    tap(R.id.tvLogin)
    waitUntil("e-mail form") { destination() == R.id.auth_email }
}

/** Opens the app signed in on the main screen once its feed lists [atLeast] items (0 is the promoted chats strip). */
internal fun openFeed(atLeast: Int): MainActivity = openSignedIn("nav://main").also { activity ->
    // the channel's composed feed listed (the seed's promoted chats first), not only the paged posts
    waitUntil("feed items") {
        val list = activity.list(R.id.newsList)
        list != null && list.count() >= atLeast &&
            ((list.adapter as PagingDataAdapter<*, *>).peek(0) as? FeedSectionDto)?.item?.type == FeedItemSectionEntity.TYPE_CHATS
    }
}

/** The nav graph's current destination. */
internal fun MainActivity.destination() = navigation().currentDestination?.id

/** The argument [name] of the nav graph's current screen (null if it has none). */
@Suppress("DEPRECATION")
internal fun MainActivity.argument(name: String): Any? = navigation().currentBackStackEntry?.arguments?.get(name)

/** The device gets a full browser (AppAuth opens its login pages only through one). */
internal fun installBrowser() {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val pkg = "com.example.browser"
    pm.installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply { packageName = pkg }
        @Suppress("DEPRECATION")
        signatures = arrayOf(Signature(byteArrayOf(1, 2, 3)))
    })
    val browse = Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE)
    pm.addResolveInfoForIntent(browse, ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Browser" }
        filter = IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        }
    })
}

/** The device gets the system's share chooser (the app starts a share only where a chooser answers). */
internal fun installShareChooser() = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    .addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), ResolveInfo().apply {
        activityInfo = ActivityInfo().apply { packageName = "android"; name = "com.android.internal.app.ChooserActivity" }
    })

internal fun MainActivity.tap(id: Int) {
    screen()!!.requireView().findViewById<View>(id).performClick()
    idle()
}

/** Touches the window as a finger does, at the middle of the screen's view [id]: the touch reaches whatever is drawn on top there. */
internal fun MainActivity.touch(id: Int) = screen()!!.requireView().findViewById<View>(id).touch()

/** Touches this view's window (an activity's or a dialog's) as a finger does, at the view's middle: the touch reaches whatever is drawn on top there. */
internal fun View.touch() {
    val at = IntArray(2).also(::getLocationInWindow)
    rootView.tapAt(at[0] + width / 2f, at[1] + height / 2f)
}

/** Runs the activity that [this] started for a result, lets [act] use it, and hands its result back. */
internal fun Activity.answerStarted(act: (Activity) -> Unit) {
    val started = checkNotNull(shadowOf(this).nextStartedActivityForResult) { "no activity started for a result" }
    @Suppress("UNCHECKED_CAST")
    val screen = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent)
        .setup().get()
    act(screen)
    idle()
    shadowOf(this).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    idle()
}

/** The main screen's current tab. */
internal fun MainActivity.tab(): Fragment? =
    screen()?.childFragmentManager?.findFragmentById(R.id.tab_container)

/** Taps the Compose element under this view that shows [text], through its click action. */
internal fun View.clickText(text: String): Boolean {
    val node = composeNodes().firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            n.config.contains(SemanticsActions.OnClick)
    }
    return node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: false
}

/** Moves the main looper's clock on by [ms] (delays of the screens' coroutines run out). */
internal fun passTime(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

/** The Compose nodes (merged, as a screen reader sees them) of every Compose root under this view. */
internal fun View.composeNodes(): List<SemanticsNode> {
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    return when (this) {
        is ViewRootForTest -> semanticsOwner.rootSemanticsNode.all()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeNodes() }
        else -> emptyList()
    }
}

/** The texts that the Compose elements under this view show. */
internal fun View.nodeTexts(): List<String> =
    composeNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

/** Types [text] into the first Compose text field under this view (or the one that holds [into]). */
internal fun View.typeText(text: String, into: String? = null) {
    composeNodes().first { SemanticsActions.SetText in it.config && (into == null || it.config.getOrNull(SemanticsProperties.EditableText)?.text == into) }
        .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
}

/** The texts that the Compose text fields under this view hold. */
internal fun View.fieldTexts(): List<String> =
    composeNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

/** The Compose icon buttons (clickable, with an empty description) under this view, in screen order. */
internal fun View.iconButtons(): List<SemanticsNode> = composeNodes().filter {
    SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("")
}

internal fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!()

/** The window of the dialog shown last (Compose's dialogs are platform dialogs). */
internal fun latestDialog(): View = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView

/** Measures and lays out the Compose roots under this view now, as a frame of their window would. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
internal fun View.measureCompose() {
    fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    roots(this).forEach { it.measureAndLayoutForTest() }
}

/** In the open abuse report dialog: picks the first reason and sends the report. */
internal fun androidx.fragment.app.FragmentActivity.sendAbuseReport() {
    val dialog = screen() as io.brasarel.abuse_reports.ui.AbuseReportDialog
    val reasons = dialog.requireView().findViewById<RecyclerView>(R.id.abuse_reasons_list)
    waitUntil("the report reasons") { reasons.count() > 0 }
    reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    idle()
    dialog.requireView().findViewById<View>(R.id.abuse_report_submit).performClick()
}
