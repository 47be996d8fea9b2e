package io.brasarel.app.v2.previews

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.main.argument
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.screen
import io.brasarel.app.main.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import io.brasarel.app.main.count
import io.brasarel.app.main.idle
import io.brasarel.app.main.list
import io.brasarel.app.main.tab
import io.brasarel.app.main.destination
import io.brasarel.app.navigation.navToPostDetails
import io.brasarel.app.ui.main.feed.FeedFragment
import io.brasarel.sdk.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.junit.Test
import io.brasarel.app.v2.presentation.ui.views.PostBottomBar
import io.brasarel.core.api.posts.PostApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Post details opened by their nav:// links in the running app, signed in. */
@RunWith(RobolectricTestRunner::class)
class PostDetailsJobTest : AppJobTest() {
    @Test
    fun editorialPostOpensTheTextDetailScreen() {
        // Post 1001 in story 101 opens the text detail screen, whose headline is awaited below.
        val activity = opensMarkedRead("nav://open-editorial/101/1001", R.id.text_detail, 1001)
        val headline = { activity.screen()!!.requireView().findViewById<TextView>(R.id.tvHeadline).text.toString() }
        waitUntil("the headline") { headline() == "Winter party" }
        assertEquals("Winter party", headline())
    }

    /** A card's post opens the detail screen of its type (the rule every list of cards goes through). */
    @Test
    fun theDetailScreenFollowsThePostType() {
        val activity = openSignedIn("nav://main")
        // Waits for the feed tab with more than three cards before posts are looked up in the
        // local table.
        waitUntil("the feed's cards") { activity.tab() is FeedFragment && (activity.list(R.id.newsList)?.count() ?: 0) > 3 }
        val feed = activity.tab() as FeedFragment
        val posts = GlobalContext.get().get<AppDatabase>().allPostsDao()
        // Each pair is a post id and the destination its type must reach; popping back after each
        // one returns to the feed for the next.
        for ((postId, screen) in listOf(1000L to R.id.article_detail, 1001L to R.id.text_detail, 1002L to R.id.social_detail)) {
            // Reads the post from the local feed table on the IO dispatcher; !! expects the feed
            // load to have stored it.
            feed.navToPostDetails(runBlocking(Dispatchers.IO) { posts._getPostFromFeed(postId) }!!)
            idle()
            assertEquals("post $postId", screen, activity.destination())
            activity.navigation().popBackStack()
            idle()
        }
    }

    /** Opens [link]: the screen [destination] shows post [postId] with its bottom bar, and the post is marked read. */
    private fun opensMarkedRead(link: String, destination: Int, postId: Long): MainActivity {
        val activity = openSignedIn(link)
        assertEquals(destination, activity.destination())
        val bar = activity.screen()!!.requireView().findViewById<PostBottomBar>(R.id.bottobBar)
        waitUntil("the bottom bar") { bar.isShown }
        // Uses the database's readable SQLite handle so the read status can be checked with plain
        // SQL.
        val db = GlobalContext.get().get<AppDatabase>().openHelper.readableDatabase
        waitUntil("post $postId marked read") {
            // Polls until exactly one row exists for the post; use closes each cursor after it is
            // counted.
            db.query("SELECT post_id FROM post_read_status WHERE post_id = ?", arrayOf<Any>(postId)).use { it.count == 1 }
        }
        return activity
    }

    @Test
    fun articlePostOpensTheArticleScreen() = opensMarkedRead("nav://open-article/100/1000", R.id.article_detail, 1000).let {}

    @Test
    fun socialPostOpensTheSocialScreen() = opensMarkedRead("nav://open-social/100/1002", R.id.social_detail, 1002).let {}

    /** A post of [kind] made in story 101 through the stand-in, as the editor uploads it. */
    private fun mediaPost(kind: String, name: String, type: String, data: ByteArray): Long {
        // The app is opened signed in before the upload, and the activity is not kept.
        openSignedIn("nav://main")
        // A form with a headline part and a file part carrying the given name and media type.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("headline", "A $kind post")
            .addFormDataPart("file", name, data.toRequestBody(type.toMediaType())).build()
        val api = GlobalContext.get().get<PostApi>()
        return runBlocking(Dispatchers.IO) {
            // Any kind other than audio, video or pdf goes to the image endpoint.
            when (kind) {
                "audio" -> api.createAudioPost(101, form)
                "video" -> api.createVideoPost(101, form)
                "pdf" -> api.createPdfPost(101, form)
                else -> api.createImagePost(101, form)
            }
        }.id
    }

    @Test
    fun audioPostOpensTheAudioScreen() {
        // The file is 64 zero bytes; only its name and media type mark it as audio.
        val id = mediaPost("audio", "talk.mp3", "audio/mpeg", ByteArray(64))
        opensMarkedRead("nav://open-audio/101/$id", R.id.audio_detail, id)
    }

    @Test
    fun videoPostOpensTheVideoScreen() {
        val id = mediaPost("video", "clip.mp4", "video/mp4", ByteArray(64))
        opensMarkedRead("nav://open-video/101/$id", R.id.video_detail, id)
    }

    @Test
    fun pdfPostOpensThePdfPreviewAndTheViewerWithItsName() {
        // A minimal PDF header and end marker make up the uploaded file.
        val id = mediaPost("pdf", "rules.pdf", "application/pdf", "%PDF-1.1\n%%EOF\n".toByteArray())
        val activity = opensMarkedRead("nav://open-pdf/101/$id", R.id.pdf_detail, id)
        // the link's row: the PDF mark, its words and the open mark, each shown side by side
        val (mark, words, open) = listOf(R.id.icon_pdf, R.id.link, R.id.icon_open).map { activity.findViewById<View>(R.id.pdf_link).findViewById<View>(it) }
        // Checks order from left to right: the PDF mark ends before the words begin, and the words
        // end before the open mark.
        waitUntil("the link's marks beside its words") { mark.isShown && open.isShown && mark.width > 0 && mark.right <= words.left && words.right <= open.left }
        assertTrue(listOf(mark, open).all { (it as ImageView).drawable != null })
        // the PDF's link opens the viewer, which downloads it under the uploaded file's name
        waitUntil("the viewer") { activity.findViewById<View>(R.id.pdf_link).performClick(); activity.destination() == R.id.pdf_viewer }
        // The viewer receives the uploaded file's name as its filename argument.
        assertEquals("rules.pdf", activity.argument("filename"))
    }

    @Test
    fun imagePostOpensTheImageScreen() {
        val png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
        val id = mediaPost("image", "team.png", "image/png", png)
        opensMarkedRead("nav://open-gallery/101/$id", R.id.image_detail, id)
    }

    @Test
    fun richTextPostOpensTheRichTextScreen() = opensMarkedRead("nav://open-rich-text/102/1003", R.id.rich_text_detail, 1003).let {}

    @Test
    fun threadPostOpensThePostScreen() = opensMarkedRead("nav://open-thread/102/1005", R.id.post_detail, 1005).let {}
}
