/*
 * Checks that AspectRatioImageView derives its height from the exact width it is given. With no
 * ratio set the view is square, and with setRatio(1.5f) a width of 1080 gives 1080 / 1.5 = 720.
 */
package io.kit.uimessages

import android.view.View
import org.robolectric.RuntimeEnvironment
import io.kit.uimessages.custom.AspectRatioImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AspectRatioImageViewTest {

    /**
     * The width is EXACTLY and the height UNSPECIFIED, so the measured height comes only from the
     * view's own ratio rule.
     */
    private fun measure(view: View, width: Int): Int {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }

    @Test
    fun heightFollowsTheRatioAndIsSquareWithout() {
        val view = AspectRatioImageView(RuntimeEnvironment.getApplication())
        assertEquals(1080, measure(view, 1080))
        view.setRatio(1.5f)
        assertEquals(720, measure(view, 1080))
    }
}
