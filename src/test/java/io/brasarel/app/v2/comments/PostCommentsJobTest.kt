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
}
