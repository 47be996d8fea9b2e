package io.brasarel.app.editor

import android.content.Intent
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.ui.sharing.SharingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Issue 10, job 4: a signed-out user's share ends with the toast. */
@RunWith(RobolectricTestRunner::class)
class ShareIntoAppJobTest : AppJobTest() {
    private fun share(text: String) = Robolectric.buildActivity(SharingActivity::class.java,
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)).setup().get()

    @Test
    fun aSignedOutUserGetsTheToastAndTheShareEnds() {
        val activity = share("Hello")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_user_unauthorized), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
