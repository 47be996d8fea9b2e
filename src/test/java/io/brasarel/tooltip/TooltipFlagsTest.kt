/*
 * Checks that TooltipManager keeps the flags set by skip and by setShown across a second init on
 * the same application, and that clear drops them all. Both skip and setShown count as shown
 * afterwards.
 */
package io.brasarel.tooltip

import io.brasarel.tooltip.ui.Tooltip
import io.brasarel.tooltip.ui.TooltipManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TooltipFlagsTest {

    @Test
    fun shownAndSkippedTooltipsStayHiddenAcrossStartsUntilCleared() {
        TooltipManager.init(RuntimeEnvironment.getApplication())
        TooltipManager.skip(Tooltip.Feed)
        Tooltip.Chat.setShown()

        // next app start reads the same "tooltips" file
        TooltipManager.init(RuntimeEnvironment.getApplication())
        // Filtered in entries order, so the expected list follows the enum's declaration order.
        val shown = Tooltip.entries.filter { TooltipManager.isTooltipShown(it) }
        assertEquals(listOf(Tooltip.Feed, Tooltip.Chat), shown)

        TooltipManager.clear()
        assertEquals(emptyList<Tooltip>(), Tooltip.entries.filter { TooltipManager.isTooltipShown(it) })
    }
}
