package io.brasarel.app.editor

import android.content.Intent
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.main.fieldTexts
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.screen
import io.brasarel.app.main.waitUntil
import io.brasarel.app.ui.sharing.SharingActivity
import io.brasarel.editor.ui.PostEditorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Issue 10, job 4: a share into the app (signed out: the toast; signed in: the editor with the shared text). */
@RunWith(RobolectricTestRunner::class)
class ShareIntoAppJobTest : AppJobTest() {
    private fun share(text: String) = Robolectric.buildActivity(SharingActivity::class.java,
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)).setup().get()

    private fun SharingActivity.editor(): android.view.View {
        waitUntil("the post editor") { screen() is PostEditorFragment }
        return screen()!!.requireView()
    }

    @Test
    fun aSignedOutUserGetsTheToastAndTheShareEnds() {
        val activity = share("Hello")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_user_unauthorized), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSignedInUsersSharedTextOpensTheEditorWithIt() {
        openSignedIn("nav://main")
        val editor = share("Lunch moves to noon").editor()
        waitUntil("the shared text in the editor") { "Lunch moves to noon" in editor.fieldTexts() }
    }
}
