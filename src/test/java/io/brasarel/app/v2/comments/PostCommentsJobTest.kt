package io.brasarel.app.v2.comments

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
        view is TextView && view.id == R.id.text -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun commentsListTheSeedsAndANewOneReachesTheServer() {
        val activity = openSignedIn("nav://post-comments/all/100/1000?showHeader=false")
        assertEquals(R.id.post_comments, activity.navigation().currentDestination?.id)
        val list = { texts(activity.screen()!!.requireView().findViewById(R.id.recycler)) }
        waitUntil("the seed's comment") { list().any { "Great news!" in it } }
        assertTrue(list().toString(), list().any { "Great news!" in it })

        val input = activity.screen()!!.requireView().findViewById<CommentInputView>(R.id.commentInput)
        input.comment = "See you there"
        idle()
        input.findViewById<View>(R.id.post).performClick()
        val onServer = {
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<CommentsApi>().getComments(100, 1000) }.data.map { it.content }
        }
        waitUntil("the new comment") { list().any { "See you there" in it } && "See you there" in onServer() }
        assertTrue(onServer().toString(), "See you there" in onServer())
        assertTrue(list().toString(), list().any { "See you there" in it })
    }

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
        return (0 until list.count()).firstNotNullOfOrNull { p ->
            list.scrollToPosition(p)
            idle()
            list.findViewHolderForAdapterPosition(p)?.itemView?.takeIf { v -> v.texts().any { text in it } }
        }
    }

    /** Taps [action] on the row showing [text], then posts [typed] through the input. */
    private fun MainActivity.onRow(text: String, action: Int, typed: String) {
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
        activity.onRow("Great news!", R.id.reply, "Agreed")
        waitUntil("the reply on the server") { comments().any { it.content == "Agreed" } }
        assertEquals(5000L, comments().single { it.content == "Agreed" }.parentId)

        waitUntil("the reply listed") { row(activity, "Agreed") != null }
        activity.onRow("Agreed", R.id.reply, "Me too")
        waitUntil("the second reply on the server") { comments().any { it.content == "Me too" } }
        assertEquals(5000L, comments().single { it.content == "Me too" }.parentId)
    }

    @Test
    fun anOwnCommentIsEditedAndThenDeleted() {
        signIn()
        runBlocking(Dispatchers.IO) {
            GlobalContext.get().get<CommentsApi>().postComment(100, 1000, CommentsApi.PostCommentRequest(null, "Typo hree", null))
        }
        val activity = openComments()
        waitUntil("own comment listed") { row(activity, "Typo hree") != null }
        activity.onRow("Typo hree", R.id.edit, "Typo here")
        waitUntil("the edit on the server") { comments().any { it.content == "Typo here" } }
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
        val likes = { comments().single { it.id == 5000L }.reactions!!.likes }
        assertEquals(1, likes()) // Anna's, from the seed
        row(activity, "Great news!")!!.findViewById<View>(R.id.like).performClick()
        waitUntil("the like taken back") { likes() == 0 }
        val shown = { row(activity, "Great news!")!!.findViewById<TextView>(R.id.likes).text.toString() }
        waitUntil("the row's count") { shown() == activity.resources.getQuantityString(R.plurals.comments_likes, 0, 0) }
        row(activity, "Great news!")!!.findViewById<View>(R.id.like).performClick()
        waitUntil("the like given again") { likes() == 1 }
    }

    @Test
    fun aLongPressOnAnotherUsersCommentOpensItsReport() {
        val activity = openComments()
        row(activity, "Great news!")!!.findViewById<View>(R.id.content).performLongClick()
        idle()
        assertEquals(R.id.abuse_report, activity.navigation().currentDestination?.id)
        assertEquals(5000L, activity.navigation().currentBackStackEntry!!.arguments!!.getLong("target_id"))
    }

    @Test
    fun anUnsentCommentIsKeptAsTheDraft() {
        val activity = openComments()
        val input = { activity.screen()!!.requireView().findViewById<CommentInputView>(R.id.commentInput) }
        input().comment = "Half a thought"
        idle()
        activity.navigation().popBackStack()
        idle()
        activity.navigation().navigate(Deeplinks.Comments.Comments(100, 1000, false))
        waitUntil("the draft back in the input") { activity.screen() is PostCommentsFragment && input().comment == "Half a thought" }
    }
}
