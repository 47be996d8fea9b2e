/*
 * Builds an InAppMessageEvent and checks the Bundle that toBundle makes. The checks cover the
 * event name, the id as a string and the overlong title cut short. Action types come out as
 * lowercase names, with Close sent as "cancel", and a null extra becomes "[empty]".
 */
package io.brasarel.analytics

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InAppMessageEventTest {

    @Test
    fun bundleCarriesTrimmedTextsActionParamsAndEmptyMarkers() {
        val event = InAppMessageEvent(
            id = 12,
            title = "t".repeat(150),
            message = "short",
            primary = InAppMessageEvent.ActionType.Link,
            primaryExtra = "https://x.example",
            secondary = InAppMessageEvent.ActionType.Close,
            secondaryExtra = null,
            action = InAppMessageEvent.UserAction.Secondary
        )

        val bundle = event.toBundle()

        assertEquals("iam", event.event)
        assertEquals("12", bundle.getString("iam_id"))
        // The 150-character title is too long, so 95 characters are kept and three dots added, 98
        // in all.
        assertEquals("t".repeat(95) + "...", bundle.getString("iam_title"))
        assertEquals("short", bundle.getString("iam_message"))
        assertEquals("link", bundle.getString("iam_primary_action"))
        assertEquals("https://x.example", bundle.getString("iam_primary_extra"))
        assertEquals("cancel", bundle.getString("iam_secondary_action"))
        assertEquals("[empty]", bundle.getString("iam_secondary_extra"))
        assertEquals("secondary", bundle.getString("iam_action"))
    }
}
