/*
 * Builds a ReactionsView from the application context, takes its SmilesView and checks what a draw
 * writes through TextCanvas. The tests cover which counts appear and how they read, the alphas of
 * title and counts before and after a tap expands them, and that all-zero reactions draw nothing.
 * Only drawText is captured, so anything drawn by other canvas calls goes unseen.
 */
package com.brasarel.reactions

import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.Transformation
import com.brasarel.reactions.widget.ReactionsView
import com.brasarel.reactions.widget.smile.SmilesView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReactionsViewTest {

    /** Keeps the texts that a draw writes, in drawing order, with the paint's alpha. */
    private class TextCanvas : Canvas() {
        val texts = mutableListOf<String>()
        val alphas = mutableListOf<Int>()
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            texts += text
            alphas += paint.alpha
        }
    }

    private fun drawnTexts(view: SmilesView): List<String> =
        TextCanvas().also { view.draw(it) }.texts

    @Test
    fun showsTheCountOfEachReactionAboveZeroAfterTheTitle() {
        val reactions = ReactionsView(RuntimeEnvironment.getApplication(), null)
        val smiles = reactions.findViewById<SmilesView>(R.id.smilesView)

        // Zero and negative counts are left out; 2,000,000 reads as "1M+", while 12 and 3 stay
        // plain numbers.
        smiles.setReactions(like = 3, love = 0, haha = 12, wow = 0, sad = -1, angry = 2_000_000, text = "You and 3 others")

        // The end title first, then the counts from the last reaction to the first.
        assertEquals(listOf("You and 3 others", "1M+", "12", "3"), drawnTexts(smiles))
    }

    @Test
    fun aTapExpandsTheCountsAndFadesTheTitle() {
        val reactions = ReactionsView(RuntimeEnvironment.getApplication(), null)
        val smiles = reactions.findViewById<SmilesView>(R.id.smilesView)
        // Positional: like 1, love 2, the rest 0, so the title and two counts are drawn, giving
        // three alphas.
        smiles.setReactions(1, 2, 0, 0, 0, 0, "title")
        // Collapsed: the title shows, the counts are transparent.
        assertEquals(listOf(255, 0, 0), TextCanvas().also { smiles.draw(it) }.alphas)

        smiles.performClick()
        // Drives the expand animation by hand: a transformation at time 0 starts it, one past its
        // duration ends it, and clearing it leaves the end state for the next draw.
        val expand = smiles.animation
        expand.getTransformation(0L, Transformation())
        expand.getTransformation(expand.duration + 1, Transformation())
        smiles.clearAnimation()

        assertEquals(listOf(0, 255, 255), TextCanvas().also { smiles.draw(it) }.alphas)
    }

    @Test
    fun drawsNothingWithoutReactions() {
        val reactions = ReactionsView(RuntimeEnvironment.getApplication(), null)
        val smiles = reactions.findViewById<SmilesView>(R.id.smilesView)

        smiles.setReactions(0, 0, 0, 0, 0, 0, "title")

        assertEquals(emptyList<String>(), drawnTexts(smiles))
    }
}
