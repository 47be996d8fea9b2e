/*
 * Tests the app's web viewers under Robolectric, mostly by calling the WebView's registered
 * clients and listeners directly. follow() asks the WebViewClient whether the app takes a URL, and
 * the WebChromeClient is driven for fullscreen video and file choosing. Started activities are
 * read from the shadow application's queue, which each nextStartedActivity call pops. Most tests
 * build a fresh WebActivity on a quiz page; two start from MainActivity.
 */
package io.brasarel.app.ui.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import io.brasarel.app.AppHost
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.MainDirections
import io.brasarel.app.R
import io.brasarel.app.main.idle
import io.brasarel.app.ui.quiz.QuizCompletePopup
import io.kit.base.LinkUtil
import io.kit.base.helpers.WebViewFileChooser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** Web pages in the app's own viewers, and where their links go. */
@RunWith(RobolectricTestRunner::class)
class WebPagesJobTest : AppJobTest() {
    /**
     * A getter, so each use reads the shadow of the current application.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    private fun web(): WebActivity = Robolectric.buildActivity(WebActivity::class.java,
        WebActivity.launchIntent(RuntimeEnvironment.getApplication(), "https://quiz.example/q/1", "Quiz")).setup().get()

    /**
     * True means the app handled the URL itself and the WebView does not load it.
     */
    private fun WebActivity.follow(url: String): Boolean {
        val view = findViewById<WebView>(R.id.previewWebView)
        return shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, url)
    }

    @Test
    fun openLinkShowsThePageInTheLinkViewer() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navigation().navigate(MainDirections.openLink("https://news.example/new-office", "New office"))
        // Pops started activities until it reaches the link viewer's; the sequence ends at null,
        // so first throws if none was started.
        val started = generateSequence { app.nextStartedActivity }.first { it.component?.className == LinkViewActivity::class.java.name }

        // The viewer is built from the recorded intent, so the title and URL must travel in that
        // intent.
        val viewer = Robolectric.buildActivity(LinkViewActivity::class.java, started).setup().get()
        assertEquals("New office", viewer.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("https://news.example/new-office", shadowOf(viewer.findViewById<WebView>(R.id.previewWebView)).lastLoadedUrl)
    }

    @Test
    fun quizCloseLinkShowsTheResultAndClosesThePage() {
        val activity = web()
        val result = """{"image":{"url":"https://quiz.example/i.png","width":2,"height":1},"title":"Well done","message":"8 of 10","action":{"title":"OK","action":"action://close"}}"""
        assertTrue(activity.follow("app://close?data=" + URLEncoder.encode(result, "utf-8")))
        idle()

        val popup = activity.supportFragmentManager.fragments.filterIsInstance<QuizCompletePopup>().single()
        assertEquals("Well done", popup.requireView().findViewById<TextView>(R.id.title).text)
        popup.requireView().findViewById<android.view.View>(R.id.btnPrimary).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStrayPercentSignInAQuizLinkCrashesNeitherThePageNorItsResult() {
        // Puts the values into the JSON unescaped; each caller chooses whether to encode the whole
        // payload.
        fun result(message: String, action: String) =
            """{"image":{"url":"https://quiz.example/i.png","width":2,"height":1},"title":"Well done","message":"$message","action":{"title":"OK","action":"$action"}}"""
        fun WebActivity.popup() = supportFragmentManager.fragments.filterIsInstance<QuizCompletePopup>().single().requireView()

        val unencoded = web()
        // Sent without encoding, so the raw % in the message reaches the decoder as it is, and the
        // message still shows.
        assertTrue(unencoded.follow("app://close?data=" + result("80% right", "action://close")))
        idle()
        assertEquals("80% right", unencoded.popup().findViewById<TextView>(R.id.message).text)

        val chat = web()
        // Here the payload is encoded, but the chat action itself ends in a bare %; the return
        // value is not checked.
        chat.follow("app://close?data=" + URLEncoder.encode(result("8 of 10", "action://open-chat?chatId=2%"), "utf-8"))
        idle()
        chat.popup().findViewById<android.view.View>(R.id.btnPrimary).performClick()
        idle()
        // Tapping that action still finishes the page.
        assertTrue(chat.isFinishing)
    }

    @Test
    fun intentAndOtherSchemesLeaveThePageWhileWebLinksStay() {
        val activity = web()
        // The intent URI is parsed, and its package is carried into the started intent.
        assertTrue(activity.follow("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"))
        assertEquals("com.example.scanner", app.nextStartedActivity.`package`)

        assertTrue(activity.follow("mailto:team@example.com"))
        assertEquals("mailto:team@example.com", app.nextStartedActivity.dataString)

        // a link naming the activity to open is opened as a browser opens it
        assertTrue(activity.follow("intent://scan/#Intent;scheme=zxing;component=com.example.scanner/.ScanActivity;end"))
        // The named component is dropped and the BROWSABLE category added.
        app.nextStartedActivity.let { assertEquals(null to true, it.component to it.hasCategory(Intent.CATEGORY_BROWSABLE)) }
        // The same holds for a custom scheme whose fragment names a component.
        assertTrue(activity.follow("zxing://scan/#Intent;component=com.example.scanner/.ScanActivity;end"))
        app.nextStartedActivity.let { assertEquals(null to true, it.component to it.hasCategory(Intent.CATEGORY_BROWSABLE)) }

        // A web link returns false and starts nothing, so the WebView keeps it.
        assertFalse(activity.follow("https://news.example/next"))
        assertEquals(null, app.nextStartedActivity)
    }

    @Test
    fun aPdfDownloadShowsInlineWhileOtherDownloadsLeaveThePage() {
        val activity = web()
        val page = activity.findViewById<WebView>(R.id.previewWebView)
        val download = shadowOf(page).downloadListener
        // A zip download leaves the WebView shown.
        download.onDownloadStart(AppHost.server.url() + "/files/1.zip", "", "", "application/zip", 1)
        assertTrue(page.isShown)

        download.onDownloadStart(AppHost.server.url() + "/files/1.pdf", "", "", "application/pdf", 1)
        // A PDF download hides the WebView and shows the PDF view instead.
        assertEquals(View.GONE to View.VISIBLE, page.visibility to activity.findViewById<View>(R.id.previewPdf).visibility)
    }

    @Test
    fun aVideoShownFullscreenCoversTheWindowUntilThePageLeavesFullscreen() {
        val activity = web()
        val page = activity.findViewById<WebView>(R.id.previewWebView)
        val video = FrameLayout(activity)
        var hidden = false
        // The callback flags when the app calls it, which the last assertion checks.
        shadowOf(page).webChromeClient.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden = true })
        // The video view is attached straight to the window's decor view.
        assertEquals(activity.window.decorView, video.parent)

        shadowOf(page).webChromeClient.onHideCustomView()
        // Leaving fullscreen detaches the video and calls the page's callback.
        assertEquals(null to true, video.parent to hidden)
    }

    @Test
    fun theFileChooserHandsThePickedFileToThePage() {
        val activity = web()
        var given: List<Uri>? = null
        val chooser = activity.chooseFile { given = it }
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.action)
        val file = Uri.parse("content://media/external/images/1")
        // Answering the chooser intent with RESULT_OK hands its Uri to the page's callback as a
        // one-item list.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), given)
    }

    @Test
    fun aWebLinkInTextOpensWholeInTheTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val link = "https://news.example/search?q=office&page=2"
        // The full URL, query string included, must reach the ACTION_VIEW intent.
        assertTrue(LinkUtil.navigate(main.findViewById(R.id.nav_host_fragment), link))
        val started = generateSequence { app.nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(Uri.parse(link), started.data)
    }

    /** Opens the page's file chooser: the chooser intent it starts. */
    private fun WebActivity.chooseFile(onPick: (List<Uri>?) -> Unit): Intent {
        val page = findViewById<WebView>(R.id.previewWebView)
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // Returning true means the app takes over the chooser; the callback turns the picked array
        // into a list and keeps null as null.
        assertTrue(shadowOf(page).webChromeClient.onShowFileChooser(page, { onPick(it?.toList()) }, params))
        idle()
        // The chooser is started for result, so the caller can answer it with receiveResult.
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    @Test
    fun aPickLeavesNoChooserBehind() {
        val activity = web()
        val chooser = activity.chooseFile {}
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/1")))
        idle()
        // The helper fragment removes itself once the pick is handed over.
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments.filterIsInstance<WebViewFileChooser.FileChooserFragment>())
    }

    @Test
    fun aPageRecreatedWhileTheChooserIsOpenOpensNoOther() {
        val page = Robolectric.buildActivity(WebActivity::class.java,
            WebActivity.launchIntent(RuntimeEnvironment.getApplication(), "https://quiz.example/q/1", "Quiz")).setup()
        val chooser = page.get().chooseFile {}

        page.recreate()
        idle()
        // The restored chooser does not start a second request.
        assertEquals(null, shadowOf(page.get()).nextStartedActivityForResult)
        // the pick then reaches the restored chooser, which has no page to hand it to
        shadowOf(page.get()).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/1")))
        idle()
        // Even with no page to receive the pick, the restored chooser removes itself.
        assertEquals(emptyList<Any>(), page.get().supportFragmentManager.fragments.filterIsInstance<WebViewFileChooser.FileChooserFragment>())
    }
}
