/*
 * Unit tests of `calculatePeriod(previous, current)`. It returns a divider with a `Period` when
 * the current note's date falls into a different bucket than the note above it, or null when no
 * divider is needed.
 */
package io.brasarel.app.main

import io.brasarel.app.v2.presentation.ui.main.notes.adapter.NoteSection.PeriodDivider.Period
import io.brasarel.app.v2.presentation.ui.main.notes.adapter.calculatePeriod
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The time dividers that the notes lists put between notes, newest first. */
class NotesGroupingTest {
    private val now = Date()
    /**
     * 400 days in milliseconds is 34,560,000,000, beyond the `Int` range; the `400L` makes the
     * product `Long`.
     */
    private val longAgo = Date(now.time - 400L * 24 * 3600 * 1000)

    @Test
    fun aNoteOfTodayAtTheTopGetsTheTodayHeader() {
        // A null `previous` stands for the first note in the list, which still gets a header.
        assertEquals(Period.Today, calculatePeriod(null, now)?.period)
    }

    @Test
    fun notesOfTheSameBucketGetNoDivider() {
        assertNull(calculatePeriod(now, now))
        assertNull(calculatePeriod(longAgo, Date(longAgo.time - 1000)))
        // Two null dates give no divider.
        assertNull(calculatePeriod(null, null))
    }

    @Test
    fun aNoteOfAnotherYearAfterTodaysGetsTheEarlierDivider() {
        assertEquals(Period.Earlier, calculatePeriod(now, longAgo)?.period)
        // With no note above, an old note gets the `Earlier` divider directly.
        assertEquals(Period.Earlier, calculatePeriod(null, longAgo)?.period)
    }
}
