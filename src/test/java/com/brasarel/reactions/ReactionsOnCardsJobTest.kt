/*
 * Opens the running app's feed and finds the SmilesView on the card with the seeded post's text.
 * It records the strings the view writes through a Canvas that overrides only drawText, and
 * expects the one-other plural title followed by the count "1", in that order.
 */
package com.brasarel.reactions

import android.graphics.Canvas
import android.graphics.Paint
import com.brasarel.reactions.widget.smile.SmilesView
import io.brasarel.app.AppJobTest
import io.brasarel.app.main.feedCard
import io.brasarel.app.main.openFeed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reactions view on a feed card, from the running app (seed post 1000 has Ben's like). */
@RunWith(RobolectricTestRunner::class)
class ReactionsOnCardsJobTest : AppJobTest() {
    @Test
    fun aCardShowsTheOthersReactionCountsAndTitle() {
        val activity = openFeed(atLeast = 1)
        val smiles = activity.feedCard("New office opens in March").findViewById<SmilesView>(io.brasarel.app.R.id.smilesView)
        assertTrue(smiles.isShown)
        val drawn = mutableListOf<String>()
        smiles.draw(object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
        })
        // Quantity 1 chooses the plural form and also fills its format argument.
        val title = activity.resources.getQuantityString(io.brasarel.app.R.plurals.reactions_plural_others, 1, 1)
        assertEquals(listOf(title, "1"), drawn)
    }
}
