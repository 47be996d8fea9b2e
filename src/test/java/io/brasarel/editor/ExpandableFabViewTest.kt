package io.brasarel.editor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import io.brasarel.editor.ui.components.ExpandableFabView
import io.brasarel.editor.ui.components.FabMenu
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpandableFabViewTest {

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /** Opens the FAB menu and taps its second option from the bottom; returns what was chosen. */
    private fun secondOption(clip: String): FabMenu? {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("clip", clip))
        val fab = ExpandableFabView(activity)
        activity.setContentView(fab)
        settle()
        var chosen: FabMenu? = null
        fab.onSelected = { chosen = it }

        val compose = fab.getChildAt(0)
        val d = activity.resources.displayMetrics.density
        val x = compose.width - (8 + 28) * d
        // The main button (56dp, 16dp above and below) sits at the bottom end; each option above it
        // (its icon and title) takes 64dp (48dp and 8dp above and below).
        val mainY = compose.height - (16 + 28) * d
        tap(compose, x, mainY)
        tap(compose, x, compose.height - (88 + 64 + 32) * d)
        return chosen
    }

    @Test
    fun aLinkInTheClipboardAddsNewArticleToTheMenu() {
        assertEquals(FabMenu.NewArticle, secondOption("Read https://e.example/story"))
        assertEquals(FabMenu.NewThread, secondOption("just words"))
    }
}
