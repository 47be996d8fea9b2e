/*
 * Opens the gallery, PDF, image and video viewers through deeplinks or feed cards and checks what
 * they show, share and download. Posts and files are uploaded first through PostApi and
 * CommentsApi with upload's multipart form. assertShares reads the chooser the activity started
 * and compares the FileProvider content against the uploaded bytes. openPdf waits for the PDF to
 * load, then gives its activity, url and toolbar to the download and share tests. One test runs
 * LoadTask directly to check that a cancelled download keeps no open descriptor on its file.
 */
package io.brasarel.app.v2.previews

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.main.count
import io.brasarel.app.main.destination
import io.brasarel.app.main.nodeTexts
import io.brasarel.app.main.passTime
import io.brasarel.app.main.drawWindow
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import io.brasarel.app.main.composeNodes
import androidx.compose.ui.semantics.SemanticsProperties
import io.brasarel.app.main.feedCard
import io.brasarel.app.main.idle
import io.brasarel.app.main.openFeed
import io.brasarel.app.main.pickPopupEntry
import io.brasarel.sdk.data.api.comments.CommentsApi
import org.junit.Assert.assertArrayEquals
import android.net.Uri
import androidx.appcompat.widget.Toolbar
import androidx.media3.ui.PlayerView
import androidx.viewpager2.widget.ViewPager2
import io.brasarel.app.AppHost
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.screen
import io.brasarel.app.main.signIn
import io.brasarel.app.main.waitUntil
import io.brasarel.core.api.posts.PostApi
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.loader.LoadStatus
import io.brasarel.sdk.loader.LoadTask
import io.brasarel.video_player.VideoPlayerActivity
import java.io.File
import java.util.Base64
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import io.brasarel.app.views.PdfViewer
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gallery, PDF and video viewers opened by their nav:// links in the running app. */
@RunWith(RobolectricTestRunner::class)
class ViewersJobTest : AppJobTest() {
    /**
     * A getter, so PostApi is fetched from Koin on every use rather than once when the test
     * instance is built.
     */
    private val api get() = GlobalContext.get().get<PostApi>()

    /** An upload form as the editor sends it: the file and the post's fields. */
    private fun upload(name: String, type: String, data: ByteArray, vararg fields: Pair<String, String>) =
        MultipartBody.Builder().setType(MultipartBody.FORM)
            .apply { fields.forEach { addFormDataPart(it.first, it.second) } }
            .addFormDataPart("file", name, data.toRequestBody(type.toMediaType())).build()

    /** A 1x1 PNG. */
    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

    /** The share chooser that this activity starts hands out [data] as a content:// uri of the app's FileProvider. */
    private fun Activity.assertShares(data: ByteArray) {
        var chooser: Intent? = null
        // Each nextStartedActivity call takes the intent off the queue, so the found one is kept
        // in chooser instead of being read again.
        waitUntil("the share chooser") { chooser = shadowOf(this).nextStartedActivity; chooser != null }
        // The chooser wraps the actual share intent in EXTRA_INTENT, and that intent's
        // EXTRA_STREAM is the shared uri.
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://io.brasarel.app.fileprovider", "${shared.scheme}://${shared.authority}")
        // Reads the uri back through the resolver and requires the same bytes that were uploaded.
        contentResolver.openInputStream(shared)!!.use { assertArrayEquals(data, it.readBytes()) }
    }

    @Test
    fun anImagePostOpensInTheGalleryViewer() {
        signIn()
        // The finally block deletes this post, so a failed assertion still leaves story 101
        // without it.
        val postId = runBlocking(Dispatchers.IO) { api.createImagePost(101, upload("team.png", "image/png", png, "headline" to "Team photo")) }.id
        try {
            val activity = openSignedIn(Deeplinks.Posts.GalleryViewer(101, postId, "Team", true, false).uri.toString())
            assertEquals(R.id.gallery_viewer, activity.destination())
            val pager = activity.screen()!!.requireView().findViewById<ViewPager2>(R.id.galleryPager)
            // One uploaded image, so the pager holds a single page.
            waitUntil("the gallery's page") { pager.adapter?.itemCount == 1 }

            // Share: the image from the image cache, handed out through the FileProvider
            activity.screen()!!.requireView().findViewById<View>(R.id.tvShare).performClick()
            idle()
            pickPopupEntry(activity.getString(R.string.share))
            activity.assertShares(png)
        } finally {
            runBlocking(Dispatchers.IO) { api.deletePost(101, postId) }
        }
    }

    /**
     * A minimal PDF with a catalog and an empty page tree.
     */
    private val pdf = "%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n".toByteArray()

    /** Opens the PDF viewer on [pdf], uploaded to the server, once it is loaded (share and download shown, its page view on screen); gives its url and toolbar. */
    private fun openPdf(): Triple<Activity, String, Toolbar> {
        signIn()
        // The file's url is the server root, then /files/, then the id uploadPdf returns.
        val url = AppHost.server.url() + "/files/" + runBlocking(Dispatchers.IO) { api.uploadPdf(upload("rules.pdf", "application/pdf", pdf)) }.id
        val activity = openSignedIn(Deeplinks.Posts.PdfViewer("House rules", url, "rules.pdf", true).uri.toString())
        assertEquals(R.id.pdf_viewer, activity.destination())
        val toolbar = activity.screen()!!.requireView().findViewById<Toolbar>(R.id.toolbar)
        // Share and download are the loaded signal here: both must be visible before the page view
        // is checked.
        waitUntil("the loaded pdf") { toolbar.menu.findItem(R.id.share).isVisible && toolbar.menu.findItem(R.id.download).isVisible }
        val page = activity.screen()!!.requireView().findViewById<PdfViewer>(R.id.pdfDetail).mPdfView
        idle()
        // The message carries the measured size in case the page view was not laid out.
        assertTrue("page view ${page.width}x${page.height}", page.isShown && page.width > 0 && page.height > 0)
        return Triple(activity, url, toolbar)
    }

    @Test
    fun aLoadedPdfIsDownloaded() {
        val (activity, url, toolbar) = openPdf()
        toolbar.menu.performIdentifierAction(R.id.download, 0)
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // Exactly one download request was enqueued.
        assertEquals(1, downloads.requestCount)
        // Looks at request ids 0 and 1 and takes the first one present; firstNotNullOf throws if
        // neither holds a request.
        val request = (0L..1L).firstNotNullOf { downloads.getRequest(it) }
        assertEquals(Uri.parse(url), shadowOf(request).uri)
    }

    @Test
    fun aLoadedPdfIsShared() {
        val (activity, _, toolbar) = openPdf()
        toolbar.menu.performIdentifierAction(R.id.share, 0)
        activity.assertShares(pdf)
    }

    @Test
    fun aPdfDownloadStoppedMidwayLeavesItsFileClosed() {
        signIn()
        val url = AppHost.server.url() + "/files/" + runBlocking(Dispatchers.IO) { api.uploadPdf(upload("rules.pdf", "application/pdf", pdf)) }.id
        val file = File.createTempFile("rules", ".pdf")
        var status: LoadStatus? = null
        // the viewer is closed as the first bytes come in: its progress update is cancelled
        runBlocking(Dispatchers.IO) {
            // The callback throws CancellationException on the first Loading status and stores any
            // other status, so status ends as the last non-loading result, which must be Failure.
            LoadTask(url, file) { if (it is LoadStatus.Loading) throw CancellationException("viewer closed") else status = it }.execute()
        }
        assertTrue(status is LoadStatus.Failure)
        // Lists this process's open descriptors and resolves each to its path; a link that fails
        // to resolve gets a default that matches no file.
        val open = File("/proc/self/fd").listFiles()!!.map { runCatching { it.canonicalPath }.getOrDefault("") }
        // The temp file must not be among them, so the stopped download closed it.
        assertFalse(file.canonicalPath in open)
    }

    @Test
    fun aCommentsVideoPlaysInThePlayerActivity() {
        signIn()
        // A 64-byte file uploaded as video; its id is attached to a comment on post 1002 of story
        // 100 so the comment shows on that feed card.
        val video = runBlocking(Dispatchers.IO) { api.uploadVideo(upload("clip.mp4", "video/mp4", ByteArray(64))) }.id
        runBlocking(Dispatchers.IO) {
            GlobalContext.get().get<CommentsApi>().postComment(100, 1002, CommentsApi.PostCommentRequest(null, "Our clip", listOf(CommentsApi.Attachment(videoId = video))))
        }
        val activity = openFeed(atLeast = 2)
        waitUntil("the card with the comment") { runCatching { activity.feedCard("Our clip") }.isSuccess }
        // Tapping the attachment starts VideoPlayerActivity instead of navigating inside
        // MainActivity.
        activity.feedCard("Our clip").findViewById<View>(R.id.attachment_image).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)

        // The player activity is built from the started intent, so it receives the same extras.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup().get()
        val playing = player.findViewById<PlayerView>(R.id.player).player!!.currentMediaItem!!
        // The current media item plays the server's /files/ url for the uploaded id.
        assertEquals(Uri.parse(AppHost.server.url() + "/files/" + video), playing.localConfiguration!!.uri)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCommentsImageOpensTheImageViewer() {
        signIn()
        val image = runBlocking(Dispatchers.IO) { api.uploadImage(upload("sign.png", "image/png", png)) }.id
        runBlocking(Dispatchers.IO) {
            GlobalContext.get().get<CommentsApi>().postComment(100, 1002, CommentsApi.PostCommentRequest(null, "Our sign", listOf(CommentsApi.Attachment(imageId = image))))
        }
        val activity = openFeed(atLeast = 2)
        waitUntil("the card with the comment") { runCatching { activity.feedCard("Our sign") }.isSuccess }
        // the viewer's spinner turns until the image is in: frames run only as the test moves the clock
        ShadowChoreographer.setPaused(true)
        activity.feedCard("Our sign").findViewById<View>(R.id.attachment_image).performClick()
        idle()
        // Moves the clock 50 ms so the navigation's frames run while the choreographer is paused.
        passTime(50)
        assertEquals(R.id.screen_gallery, activity.destination())
        // Robolectric draws no window: once drawn laid out, the image gets its size and is fetched
        val viewer = activity.screen()!!.requireView()
        // Each poll advances 20 ms and draws the window; it ends when no compose node still
        // carries progress range info, that is when the spinner is gone.
        waitUntil("the image shown") { passTime(20); activity.drawWindow(); viewer.composeNodes().none { SemanticsProperties.ProgressBarRangeInfo in it.config } }
        assertEquals(listOf<String>(), viewer.nodeTexts()) // no "Failed to load Image"
    }

    /** Seed post 1003's rich text ends in a gallery of two images: the second opens the viewer on it. */
    @Test
    fun aRichTextGalleryImageOpensTheImageViewerOnIt() {
        val activity = openSignedIn("nav://open-rich-text/102/1003")
        val blocks = activity.screen()!!.requireView().findViewById<RecyclerView>(R.id.blocks)
        // Scrolls each block into view so its holder is bound, then looks for the gallery pager
        // inside that block.
        val gallery = { (0 until blocks.count()).firstNotNullOfOrNull { blocks.scrollToPosition(it); idle()
            blocks.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<ViewPager2>(R.id.rt_gallery_images) } }
        waitUntil("the gallery block") { gallery()?.adapter?.itemCount == 2 }
        // The next button is reached through the root view, outside the pager itself.
        gallery()!!.rootView.findViewById<View>(R.id.rt_gallery_next).performClick()
        idle()
        // ViewPager2's first child is its inner RecyclerView, which holds the page view holders.
        val pages = gallery()!!.getChildAt(0) as RecyclerView
        pages.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(R.id.imageViewerFragment, activity.destination())
        // The title counts from 1, so page position 1 reads Image 2 of 2.
        assertEquals("Image 2 of 2", activity.screen()!!.requireView().findViewById<TextView>(R.id.title).text.toString())
    }
}
