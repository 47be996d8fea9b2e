package io.brasarel.app.editor

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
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
import io.brasarel.app.main.fieldTexts
import io.brasarel.app.main.idle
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

/** Issue 10, jobs 1-3 and 5 from the app: a link's article card, an edited post, an image from the picker. */
@RunWith(RobolectricTestRunner::class)
class EditorJobsTest : AppJobTest() {

    private fun MainActivity.newPost(kind: FabMenu): View {
        val fab = window.decorView.findViewById<ExpandableFabView>(R.id.fab)
        waitUntil("the feed's button") { fab.isShown }
        fab.onSelected(kind)
        waitUntil("the post editor in its story") { screen() is PostEditorFragment && "Announcements" in screen()!!.requireView().nodeTexts() }
        return screen()!!.requireView()
    }

    private fun latestPost(story: Long) = Anna.call("/api/v3/stories/$story/items")["data"].asJsonArray[0].asJsonObject

    @Test
    fun aLinkFromTheFeedButtonBecomesAnArticleCardAndIsPublished() {
        val link = "https://news.example.com/2026/canteen-opens"
        RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
            .setPrimaryClip(ClipData.newPlainText("", link))
        val editor = openSignedIn("nav://main").newPost(FabMenu.NewArticle)
        waitUntil("the article card") { "Canteen opens" in editor.nodeTexts() }
        waitUntil("published") { editor.clickText("Publish") }
        waitUntil("the article on the server") { latestPost(100)["url"]?.asString == link }
    }

    @Test
    fun anImagePickedInTheEditorIsUploadedWithThePost() {
        Robolectric.setupContentProvider(EditorUseCasesTest.Files::class.java, "files.example")
        val photo = Uri.parse("content://files.example/photo.png")
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }
        val activity = openSignedIn("nav://main")
        val editor = activity.newPost(FabMenu.NewPost)
        editor.typeText("Today's menu")
        // the toolbar's image icon (more fields, image, schedule end the icons)
        editor.iconButtons().takeLast(3)[1].click()
        idle()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        waitUntil("published") { editor.clickText("Publish") }
        waitUntil("the image post on the server") { latestPost(100).let { it["type"].asString == "image" && it["text"]?.asString == "Today's menu" } }
    }

    @Test
    fun aPostEditedFromItsCardIsUpdatedOnTheServer() {
        val activity = openSignedIn("nav://main")
        waitUntil("feed cards") { (activity.list(R.id.newsList)?.count() ?: 0) > 0 }
        val list = activity.list(R.id.newsList)!!
        var card: View? = null
        waitUntil("the card of the winter party") {
            (0 until list.count()).forEach { i ->
                if (card == null) { list.scrollToPosition(i); idle()
                    card = list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { "Winter party" in it.texts() } }
            }
            card != null
        }
        card!!.findViewById<View>(R.id.more).performClick()
        idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val items = popup.contentView as? ListView
            ?: (popup.contentView as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<ListView>().first() }
        val edit = (0 until items.adapter.count).first { items.adapter.getItem(it).toString() == activity.getString(R.string.post_action_edit) }
        items.performItemClick(null, edit, items.adapter.getItemId(edit))
        waitUntil("the editor with the post") { activity.screen() is PostEditorFragment &&
            "Winter party" in activity.screen()!!.requireView().fieldTexts() }
        val editor = activity.screen()!!.requireView()
        waitUntil("its story") { "Team Life" in editor.nodeTexts() }
        editor.typeText("Winter party moves to Saturday", into = "Winter party")
        waitUntil("saved") { editor.clickText("Publish") }
        waitUntil("the post updated on the server") { Anna.call("/api/v3/stories/101/items/1001")["headline"].asString == "Winter party moves to Saturday" }
    }
}
