package io.brasarel.app.v2.comments

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import io.brasarel.app.main.clickText
import io.brasarel.app.main.tap
import io.brasarel.app.ui.media.PickMediaDialog
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.comments.ui.CommentInputView
import io.brasarel.sdk.data.api.comments.CommentsApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import io.brasarel.app.main.idle
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.screen
import io.brasarel.app.main.waitUntil
import org.junit.Assert.assertEquals
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.MainActivity
import io.brasarel.app.v2.presentation.ui.comments.PostCommentsFragment
import io.brasarel.navigation.Deeplinks
import io.brasarel.app.main.count
import io.brasarel.app.main.signIn
import io.brasarel.app.main.texts
import io.brasarel.app.main.destination
import io.brasarel.app.main.argument
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** A post's comments opened by their nav:// link in the running app, signed in. */
@RunWith(RobolectricTestRunner::class)
class PostCommentsJobTest : AppJobTest() {
    /** The comment texts the list shows. */
    private fun texts(view: View): List<String> = when {
        // Only TextViews with the id text are collected, so other labels in a row are left out.
        view is TextView && view.id == R.id.text -> listOf(view.text.toString())
        // Walks every child recursively, so texts nested at any depth under the recycler are
        // found.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun commentsListTheSeedsAndANewOneReachesTheServer() {
        val activity = openSignedIn("nav://post-comments/all/100/1000?showHeader=false")
        // The link must resolve straight to the post_comments destination.
        assertEquals(R.id.post_comments, activity.destination())
        // A lambda so each call re-reads whichever rows the recycler currently holds.
        val list = { texts(activity.screen()!!.requireView().findViewById(R.id.recycler)) }
        waitUntil("the seed's comment") { list().any { "Great news!" in it } }
        assertTrue(list().toString(), list().any { "Great news!" in it })

        val input = activity.screen()!!.requireView().findViewById<CommentInputView>(R.id.commentInput)
        input.comment = "See you there"
        // Lets the input process the new text before the post button is clicked.
        idle()
        input.findViewById<View>(R.id.post).performClick()
        val onServer = {
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<CommentsApi>().getComments(100, 1000) }.data.map { it.content }
        }
        // Waits for both the listed row and the server copy, since either may arrive after the
        // other.
        waitUntil("the new comment") { list().any { "See you there" in it } && "See you there" in onServer() }
        assertTrue(onServer().toString(), "See you there" in onServer())
        assertTrue(list().toString(), list().any { "See you there" in it })
    }

    /**
     * Reads story 100, post 1000's comments straight from the API on the IO dispatcher, blocking
     * the test thread until they come.
     */
    private fun comments() = runBlocking(Dispatchers.IO) { GlobalContext.get().get<CommentsApi>().getComments(100, 1000) }.data

    /** The comments screen of the seed's article (post 1000, Ben's comment "Great news!" under it). */
    private fun openComments(): MainActivity {
        val activity = openSignedIn("nav://post-comments/all/100/1000?showHeader=false")
        waitUntil("the seed's comment") { row(activity, "Great news!") != null }
        return activity
    }

    /** The list's row that shows [text]. */
    private fun row(activity: MainActivity, text: String): View? {
        val list = activity.screen()!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Scrolling to each position gets its holder bound, since findViewHolderForAdapterPosition
        // returns null for rows not laid out; the result is null if no row shows the text.
        return (0 until list.count()).firstNotNullOfOrNull { p ->
            list.scrollToPosition(p)
            idle()
            list.findViewHolderForAdapterPosition(p)?.itemView?.takeIf { v -> v.texts().any { text in it } }
        }
    }

    /** Taps [action] on the row showing [text], then posts [typed] through the input. */
    private fun MainActivity.onRow(text: String, action: Int, typed: String) {
        // The row must exist; action is a view id inside it, such as reply or edit, and the text
        // is then posted through the same input.
        row(this, text)!!.findViewById<View>(action).performClick()
        idle()
        val input = screen()!!.requireView().findViewById<CommentInputView>(R.id.commentInput)
        input.comment = typed
        idle()
        input.findViewById<View>(R.id.post).performClick()
    }

    @Test
    fun aReplyToAReplyGoesUnderTheSameTopComment() {
        val activity = openComments()
        // The reply's parentId 5000 is the id of the seed comment it answers.
        activity.onRow("Great news!", R.id.reply, "Agreed")
        waitUntil("the reply on the server") { comments().any { it.content == "Agreed" } }
        assertEquals(5000L, comments().single { it.content == "Agreed" }.parentId)

        waitUntil("the reply listed") { row(activity, "Agreed") != null }
        activity.onRow("Agreed", R.id.reply, "Me too")
        waitUntil("the second reply on the server") { comments().any { it.content == "Me too" } }
        // Replying to Agreed still gives parentId 5000, not Agreed's own id, so the thread stays
        // one level deep.
        assertEquals(5000L, comments().single { it.content == "Me too" }.parentId)
    }

    @Test
    fun anOwnCommentIsEditedAndThenDeleted() {
        // The comment is posted through the API as the signed-in user before the screen opens, so
        // its row shows the actions for one's own comment.
        signIn()
        runBlocking(Dispatchers.IO) {
            GlobalContext.get().get<CommentsApi>().postComment(100, 1000, CommentsApi.PostCommentRequest(null, "Typo hree", null))
        }
        val activity = openComments()
        waitUntil("own comment listed") { row(activity, "Typo hree") != null }
        activity.onRow("Typo hree", R.id.edit, "Typo here")
        waitUntil("the edit on the server") { comments().any { it.content == "Typo here" } }
        // The edit replaced the content; no second comment with the old text remains.
        assertTrue(comments().none { it.content == "Typo hree" })

        waitUntil("the edited comment listed") { row(activity, "Typo here") != null }
        row(activity, "Typo here")!!.findViewById<View>(R.id.action_delete).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the comment gone from the server") { comments().none { it.content == "Typo here" } }
        waitUntil("the comment gone from the list") { row(activity, "Typo here") == null }
    }

    @Test
    fun likeTogglesTheOwnLikeOnTheServer() {
        val activity = openComments()
        // Likes of comment 5000 as the server counts them.
        val likes = { comments().single { it.id == 5000L }.reactions!!.likes }
        assertEquals(1, likes()) // Anna's, from the seed
        // The seed's like belongs to the signed-in user, so the first tap takes it back: 1 goes to
        // 0, and the second tap brings it back to 1.
        row(activity, "Great news!")!!.findViewById<View>(R.id.like).performClick()
        waitUntil("the like taken back") { likes() == 0 }
        val shown = { row(activity, "Great news!")!!.findViewById<TextView>(R.id.likes).text.toString() }
        // The expected text is the plural resource for zero, so the comparison holds in any
        // locale.
        waitUntil("the row's count") { shown() == activity.resources.getQuantityString(R.plurals.comments_likes, 0, 0) }
        row(activity, "Great news!")!!.findViewById<View>(R.id.like).performClick()
        waitUntil("the like given again") { likes() == 1 }
    }

    @Test
    fun aLongPressOnAnotherUsersCommentOpensItsReport() {
        val activity = openComments()
        // A long press on the content of a comment by another user, not a tap on a button.
        row(activity, "Great news!")!!.findViewById<View>(R.id.content).performLongClick()
        idle()
        assertEquals(R.id.abuse_report, activity.destination())
        // The report screen receives the comment's id 5000 as target_id.
        assertEquals(5000L, activity.argument("target_id"))
    }

    @Test
    fun anUnsentCommentIsKeptAsTheDraft() {
        val activity = openComments()
        val input = { activity.screen()!!.requireView().findViewById<CommentInputView>(R.id.commentInput) }
        input().comment = "Half a thought"
        idle()
        // Leaves the screen and comes back through the same comments deeplink; input() looks the
        // view up again because the fragment is a new one.
        activity.navigation().popBackStack()
        idle()
        activity.navigation().navigate(Deeplinks.Comments.Comments(100, 1000, false))
        waitUntil("the draft back in the input") { activity.screen() is PostCommentsFragment && input().comment == "Half a thought" }
    }

    /** The system photo picker's side of a pick, as the app reads it: a PNG with its type, size and pixel bounds. */
    class PickedPhotos : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        /**
         * Builds one row holding only the columns asked for, in their order; any column not in the
         * map gets null. The size equals PNG's byte count and the 8 by 6 bounds match the bitmap.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(p).apply {
                val row = mapOf(OpenableColumns.SIZE to PNG.size.toLong(), MediaStore.Images.Media.WIDTH to 8,
                    MediaStore.Images.Media.HEIGHT to 6, MediaStore.Images.Media.ORIENTATION to 0)
                addRow(p!!.map { row[it] })
            }
        /**
         * Writes do nothing here: insert gives no uri, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun aPickedImageIsPostedWithTheComment() {
        // Registers the provider under the authority the photo uri uses; the file's bytes come
        // from the input stream supplier on the next line.
        Robolectric.setupContentProvider(PickedPhotos::class.java, "picker.example")
        val photo = Uri.parse("content://picker.example/sign.png")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(PNG) }
        val activity = openComments()
        activity.tap(R.id.add_media)
        val sheet = activity.screen()!!.parentFragmentManager.findFragmentByTag("PickMediaDialog") as PickMediaDialog
        sheet.requireView().clickText(activity.getString(R.string.comments_pick_media_pick_media))
        idle()
        // The pick leaves as an activity started for a result, which the test answers with the
        // photo's uri as the picker would.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        idle()

        val input = activity.screen()!!.requireView().findViewById<CommentInputView>(R.id.commentInput)
        input.comment = "Our new sign"
        idle()
        input.findViewById<View>(R.id.post).performClick()
        waitUntil("the comment with its image on the server") { comments().any { it.content == "Our new sign" } }
        val image = comments().single { it.content == "Our new sign" }.attachments!!.single().image!!
        // The stored width and height of 8 and 6 match both the bitmap and the provider's columns.
        assertEquals(8 to 6, image.width to image.height)
    }

    @Test
    fun aDemoUserSeesTheRegisterBarInsteadOfTheInput() {
        // Signs in with the demo method instead of a regular account.
        val activity = openSignedIn("nav://post-comments/all/100/1000?showHeader=false", SignInOld.Method.Demo("demo@example.com", "DEMO_PASSWORD"))
        val view = activity.screen()!!.requireView()
        waitUntil("the register bar") { view.findViewById<View>(R.id.registerLayout).isShown }
        // isShown is false when the view or any of its ancestors is hidden.
        assertTrue(!view.findViewById<View>(R.id.commentInput).isShown)
    }

    companion object {
        /**
         * Encoded once when the class loads; PNG compression is lossless, so the quality value of
         * 100 has no effect.
         */
        val PNG: ByteArray = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
    }
}
