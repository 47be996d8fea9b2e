package io.brasarel.app.v2.comments

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import io.brasarel.app.AppHost
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.comments.ui.CommentInputView
import io.brasarel.sdk.data.api.comments.CommentsApi
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A post's comments opened by their nav:// link in the running app, signed in. */
@RunWith(RobolectricTestRunner::class)
class PostCommentsJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun serverUp() = AppHost.serverUp()

        @AfterClass @JvmStatic
        fun serverDown() = AppHost.serverDown()
    }

    @Before
    fun device() {
        AppHost.device()
        runBlocking(Dispatchers.IO) { GlobalContext.get().get<SignInOld>()(Method.Email("anna@example.com", "anna-pass")) }
    }

    private fun open(link: String): MainActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /** The comment texts the list shows. */
    private fun texts(view: View): List<String> = when {
        view is TextView && view.id == R.id.text -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun commentsListTheSeedsAndANewOneReachesTheServer() {
        val activity = open("nav://post-comments/all/100/1000?showHeader=false")
        assertEquals(R.id.post_comments, activity.navigation().currentDestination?.id)
        val list = { texts(activity.screen().requireView().findViewById(R.id.recycler)) }
        waitFor { list().any { "Great news!" in it } }
        assertTrue(list().toString(), list().any { "Great news!" in it })

        val input = activity.screen().requireView().findViewById<CommentInputView>(R.id.commentInput)
        input.comment = "See you there"
        shadowOf(Looper.getMainLooper()).idle()
        input.findViewById<View>(R.id.post).performClick()
        val onServer = {
            runBlocking(Dispatchers.IO) { GlobalContext.get().get<CommentsApi>().getComments(100, 1000) }.data.map { it.content }
        }
        waitFor { list().any { "See you there" in it } && "See you there" in onServer() }
        assertTrue(onServer().toString(), "See you there" in onServer())
        assertTrue(list().toString(), list().any { "See you there" in it })
    }
}
