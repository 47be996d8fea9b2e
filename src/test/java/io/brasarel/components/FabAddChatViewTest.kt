package io.brasarel.components

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import io.brasarel.components.views.FabAddChatView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FabAddChatViewTest {

    private fun tap(view: android.view.View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        val down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0)
        val up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0)
        view.dispatchTouchEvent(down)
        shadowOf(Looper.getMainLooper()).idle()
        view.dispatchTouchEvent(up)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tapOnTheComposeButtonReachesTheViewsClickListener() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fab = FabAddChatView(activity)
        activity.setContentView(fab)
        shadowOf(Looper.getMainLooper()).idle()
        var clicks = 0
        fab.setOnClickListener { clicks++ }

        val d = activity.resources.displayMetrics.density
        // The button sits 8dp from the left and 16dp from the top and is 56dp across.
        // Sent to the ComposeView itself, so only the Compose button can pass it on to the frame.
        tap(fab.getChildAt(0), (8 + 28) * d, (16 + 28) * d)
        assertEquals(1, clicks)
    }
}
