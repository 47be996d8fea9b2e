/*
 * Runs PickMediaDialog in a bare AppCompatActivity under Robolectric. One test taps the pick text,
 * answers the gallery request that Robolectric recorded with a content Uri, and checks that the
 * callback got exactly that Uri and that the sheet was removed. The other recreates the activity
 * with the sheet open and checks that no restored sheet is left.
 */
package io.brasarel.app.ui.media

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import io.brasarel.app.R
import io.brasarel.app.main.clickText
import io.brasarel.app.main.idle
import io.brasarel.app.main.measureCompose
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The comment box's media sheet hands back the media picked from the gallery. */
@RunWith(RobolectricTestRunner::class)
class PickMediaDialogTest {

    @Test
    fun theGalleryPickIsHandedBackAndTheSheetCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = mutableListOf<Uri?>()
        val dialog = PickMediaDialog.show(activity.supportFragmentManager) { picked += it }
        idle()
        dialog.requireView().measureCompose()
        assertTrue(dialog.requireView().clickText(activity.getString(R.string.comments_pick_media_pick_media)))
        idle()

        // The pick starts an activity for result, and replying to that recorded intent with
        // RESULT_OK is how the Uri reaches the dialog.
        val request = shadowOf(activity).nextStartedActivityForResult
        val uri = Uri.parse("content://media/external/images/media/5")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        // The callback ran once, carrying the picked Uri.
        assertEquals(listOf<Uri?>(uri), picked)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aSheetRestoredWithItsActivityCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        PickMediaDialog.show(controller.get().supportFragmentManager) {}
        idle()

        controller.recreate()
        idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is PickMediaDialog })
    }
}
