package io.brasarel.app.editor

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsProperties
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import io.brasarel.app.AppJobTest
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.main.clickText
import io.brasarel.app.main.click
import io.brasarel.app.main.iconButtons
import io.brasarel.app.main.count
import io.brasarel.app.main.destination
import io.brasarel.app.main.pickPopupEntry
import io.brasarel.app.main.tab
import io.brasarel.app.navigation.navToPostDetails
import io.brasarel.app.ui.main.feed.FeedFragment
import io.brasarel.sdk.data.db.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import io.brasarel.app.main.fieldTexts
import io.brasarel.app.main.idle
import io.brasarel.app.main.latestDialog
import io.brasarel.app.main.measureCompose
import io.brasarel.app.main.list
import io.brasarel.app.main.nodeTexts
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.screen
import io.brasarel.app.main.texts
import io.brasarel.app.main.typeText
import io.brasarel.app.main.waitUntil
import io.brasarel.app.ui.chat.Anna
import io.brasarel.editor.EditorUseCasesTest
import io.brasarel.editor.ui.PostEditorFragment
import io.brasarel.editor.ui.components.ExpandableFabView
import io.brasarel.editor.ui.components.FabMenu
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** From the app: a thread, the article card of a copied sentence's link (and its editor), an edited post, two images and an audio from the pickers, a picked mix. */
@RunWith(RobolectricTestRunner::class)
class EditorJobsTest : AppJobTest() {

    /**
     * Picks an entry of the feed's expandable button. It then waits until the nav host shows
     * PostEditorFragment with the story "Announcements" in its Compose texts, so callers get a
     * composed editor view.
     */
    private fun MainActivity.newPost(kind: FabMenu): View {
        val fab = window.decorView.findViewById<ExpandableFabView>(R.id.fab)
        waitUntil("the feed's button") { fab.isShown }
        fab.onSelected(kind)
        waitUntil("the post editor in its story") { screen() is PostEditorFragment && "Announcements" in screen()!!.requireView().nodeTexts() }
        return screen()!!.requireView()
    }

    /**
     * Takes index 0 of the story's items as the post just published, so it relies on the newest
     * item coming first; the tests read stories 100 and 101.
     */
    private fun latestPost(story: Long) = Anna.call("/api/v3/stories/$story/items")["data"].asJsonArray[0].asJsonObject

    @Test
    fun aCopiedSentenceWithALinkBecomesAnArticleCardAndIsPublished() {
        val link = "https://news.example.com/2026/canteen-opens"
        // The clipboard holds a sentence containing the link; with NewArticle the editor is
        // expected to turn that link into a card, which the next wait finds by its title.
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
            .setPrimaryClip(ClipData.newPlainText("", "The canteen opens, read $link."))
        val editor = openSignedIn("nav://main").newPost(FabMenu.NewArticle)
        waitUntil("the article card") { "Canteen opens" in editor.nodeTexts() }
        // the card's menu opens the article's own editor; its title is changed and saved
        editor.iconButtons().first { SemanticsProperties.Text !in it.config }.click()
        waitUntil("the article editor") { "Canteen opens" in editor.fieldTexts() }
        editor.typeText("Canteen opens on Monday", into = "Canteen opens")
        waitUntil("saved") { editor.clickText(RuntimeEnvironment.getApplication().getString(R.string.label_save)) }
        // measureCompose lays out the Compose roots so the updated card is in the semantics tree.
        // The new title must show as a node text and no longer as a field text, which means the
        // article editor has closed.
        waitUntil("the card with the new title") { editor.measureCompose(); "Canteen opens on Monday" in editor.nodeTexts() && "Canteen opens on Monday" !in editor.fieldTexts() }
        waitUntil("published") { editor.clickText("Publish") }
        // The published post must keep the copied link as its url and carry the edited title.
        waitUntil("the article on the server") { latestPost(100).let { it["url"]?.asString == link && it["title"].asString == "Canteen opens on Monday" } }
    }

    @Test
    fun aThreadFromTheFeedButtonIsPublishedAsATopic() {
        val editor = openSignedIn("nav://main").newPost(FabMenu.NewThread)
        editor.typeText("Where do we eat on Friday?")
        waitUntil("published") { editor.clickText("Publish") }
        // A thread is stored with type "thread" and the typed text as its title.
        waitUntil("the topic on the server") { latestPost(100).let { it["type"].asString == "thread" && it["title"]?.asString == "Where do we eat on Friday?" } }
    }

    @Test
    fun twoImagesPickedInTheEditorAreUploadedWithThePost() {
        // Registers the test content provider under the files.example authority, so the content
        // URIs below resolve.
        Robolectric.setupContentProvider(EditorUseCasesTest.Files::class.java, "files.example")
        val photo = Uri.parse("content://files.example/photo.png")
        val second = Uri.parse("content://files.example/2/photo.png")
        // A 40×30 PNG encoded in memory, served for both URIs.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Each read builds a new ByteArrayInputStream, so reading one URI does not drain the
        // other.
        listOf(photo, second).forEach { shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(it) { ByteArrayInputStream(png) } }
        val activity = openSignedIn("nav://main")
        val editor = activity.newPost(FabMenu.NewPost)
        // the toolbar's story opens the mixes of the channel: the post goes to the one picked
        editor.clickText("Announcements")
        waitUntil("the mixes") { editor.clickText("Team Life") }
        waitUntil("the picked mix") { editor.measureCompose(); "Team Life" in editor.nodeTexts() && editor.fieldTexts().isNotEmpty() }
        editor.typeText("Today's menu")
        // the toolbar's image icon (more fields, image, schedule end the icons)
        editor.iconButtons().takeLast(3)[1].click()
        idle()
        // The editor starts the picker for a result; Robolectric records the intent instead of
        // starting another app.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Both images come back in one ClipData, as a picker with several selections returns them.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = ClipData.newRawUri("", photo).apply { addItem(ClipData.Item(second)) } })
        waitUntil("published") { editor.clickText("Publish") }
        waitUntil("the image post on the server") { latestPost(101).let { it["type"].asString == "image" && it["text"]?.asString == "Today's menu" } }
        // A gallery of 2 shows that both picked images were uploaded.
        assertEquals(2, latestPost(101)["gallery"].asJsonArray.size())
    }

    @Test
    fun aPostEditedFromItsCardIsUpdatedOnTheServer() {
        val activity = openSignedIn("nav://main")
        waitUntil("feed cards") { (activity.list(R.id.newsList)?.count() ?: 0) > 0 }
        val list = activity.list(R.id.newsList)!!
        // Stays null until the card is found; once it is set, the loop below skips the remaining
        // positions.
        var card: View? = null
        // Scrolls each position into view and idles, so its view holder is bound before its texts
        // are read; positions with no holder are passed over.
        waitUntil("the card of the winter party") {
            (0 until list.count()).forEach { i ->
                if (card == null) { list.scrollToPosition(i); idle()
                    card = list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { "Winter party" in it.texts() } }
            }
            card != null
        }
        // The card's more button opens a popup window, read next as Robolectric's latest popup.
        card!!.findViewById<View>(R.id.more).performClick()
        idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // The popup's content is either the ListView itself or a group holding one; the edit entry
        // is then found by its title.
        val items = popup.contentView as? ListView
            ?: (popup.contentView as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<ListView>().first() }
        val edit = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == activity.getString(R.string.post_action_edit) }
        // With a null view, performItemClick still calls the list's item click listener with the
        // position and the id.
        items.performItemClick(null, edit, items.adapter.getItemId(edit))
        waitUntil("the editor with the post") { activity.screen() is PostEditorFragment &&
            "Winter party" in activity.screen()!!.requireView().fieldTexts() }
        val editor = activity.screen()!!.requireView()
        // Waits for the post's story to load in the editor before the title is changed.
        waitUntil("its story") { "Team Life" in editor.nodeTexts() }
        editor.typeText("Winter party moves to Saturday", into = "Winter party")
        waitUntil("saved") { editor.clickText("Publish") }
        // Item 1001 of story 101 must now carry the new headline.
        waitUntil("the post updated on the server") { Anna.call("/api/v3/stories/101/items/1001")["headline"].asString == "Winter party moves to Saturday" }
    }

    /** Edited from its detail screen (outside the feed), a post goes back to the feed, not to the detail. */
    @Test
    fun aPostEditedFromItsDetailScreenGoesBackToTheFeed() {
        val activity = openSignedIn("nav://main")
        // The tab must be FeedFragment, because the cast below depends on it.
        waitUntil("the feed's cards") { activity.tab() is FeedFragment && (activity.list(R.id.newsList)?.count() ?: 0) > 1 }
        val posts = GlobalContext.get().get<AppDatabase>().allPostsDao()
        (activity.tab() as FeedFragment).navToPostDetails(runBlocking(Dispatchers.IO) { posts._getPostFromFeed(1001) }!!)
        waitUntil("the detail's post") { activity.destination() == R.id.text_detail &&
            activity.findViewById<android.widget.TextView>(R.id.tvHeadline)?.text?.toString() == "Winter party" }
        // tvShare opens the post's actions popup, from which the edit entry is picked.
        activity.findViewById<View>(R.id.tvShare).performClick()
        idle()
        pickPopupEntry(activity.getString(R.string.post_action_edit))
        waitUntil("the editor with the post") { activity.screen() is PostEditorFragment && "Winter party" in activity.screen()!!.requireView().fieldTexts() }
        waitUntil("its story") { "Team Life" in activity.screen()!!.requireView().nodeTexts() }
        waitUntil("saved") { activity.screen()!!.requireView().clickText("Publish") }
        // After saving, the nav graph must be back on main, not on text_detail.
        waitUntil("back on the feed") { activity.destination() == R.id.main }
    }

    @Test
    fun anAudioPickedFromTheFieldsIsPublishedAsAnAudioPost() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(EditorUseCasesTest.Files::class.java, "files.example")
        val talk = Uri.parse("content://files.example/talk.mp3")
        // The URI serves 256 zero bytes, and ShadowMediaPlayer gets media info with a 3000 ms
        // duration for it, so the player can prepare the file.
        shadowOf(app.contentResolver).registerInputStreamSupplier(talk) { ByteArrayInputStream(ByteArray(256)) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, talk), ShadowMediaPlayer.MediaInfo(3000, 0))
        val activity = openSignedIn("nav://main")
        val editor = activity.newPost(FabMenu.NewPost)
        // takeLast(3)[0] is the "more fields" icon; it opens a dialog that lists the fields to
        // add.
        editor.iconButtons().takeLast(3)[0].click()
        // The dialog is laid out first, so its entry is in the semantics tree to click.
        waitUntil("the fields") { latestDialog().measureCompose(); latestDialog().clickText(activity.getString(R.string.editor_action_add_audio)) }
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker must ask for audio only.
        assertEquals("audio/*", picker.intent.type)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(talk))
        waitUntil("published") { editor.clickText("Publish") }
        // Story 100, because no other story was picked for this post.
        waitUntil("the audio post on the server") { latestPost(100)["type"].asString == "audio" }
    }
}
