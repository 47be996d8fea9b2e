/*
 * Picks which period divider, if any, belongs between two neighbouring dates, using private Date
 * helpers that compare against the current time in the default calendar.
 */
@file:JvmName("NoteSectionKt")

package io.brasarel.app.v2.presentation.ui.main.notes.adapter

import io.brasarel.app.v2.presentation.ui.main.notes.adapter.NoteSection.PeriodDivider
import io.brasarel.app.v2.presentation.ui.main.notes.adapter.NoteSection.PeriodDivider.Period.Earlier
import io.brasarel.app.v2.presentation.ui.main.notes.adapter.NoteSection.PeriodDivider.Period.ThisMonth
import io.brasarel.app.v2.presentation.ui.main.notes.adapter.NoteSection.PeriodDivider.Period.ThisWeek
import io.brasarel.app.v2.presentation.ui.main.notes.adapter.NoteSection.PeriodDivider.Period.Today
import java.util.Calendar
import java.util.Date

/**
 * A divider comes back only when after falls in an older bucket (Today, ThisWeek, ThisMonth,
 * Earlier) than before, a null before counting as newest, and a null after always gives null.
 * Example: before today and after two months ago skip the week and month branches and give
 * Earlier; both today, or both older than this month, give null.
 */
fun calculatePeriod(before: Date?, after: Date?): PeriodDivider? {
    return if (before == null && after != null && after.isToday()) {
        return PeriodDivider(Today)
    } else if ((before == null || before.isToday())
        && after != null
        && !after.isToday()
        && after.isThisWeek()
    ) {
        PeriodDivider(ThisWeek)
    } else if ((before == null
                || before.isToday()
                || before.isThisWeek())
        && after != null
        && !after.isToday()
        && !after.isThisWeek()
        && after.isMonth()
    ) {
        PeriodDivider(ThisMonth)
    } else if ((before == null
                || before.isToday()
                || before.isThisWeek()
                || before.isMonth()
                ) && after != null
        && !after.isMonth()
    ) {
        PeriodDivider(Earlier)
    } else null
}

private fun Date.isToday(): Boolean {
    val today = Calendar.getInstance()
    val time = Calendar.getInstance().apply {
        time = this@isToday
    }
    return (today[Calendar.YEAR] == time[Calendar.YEAR]
            && today[Calendar.DAY_OF_YEAR] == time[Calendar.DAY_OF_YEAR])
}

/**
 * Same year and WEEK_OF_YEAR as now, so week boundaries follow the default locale's first day of
 * the week.
 */
private fun Date.isThisWeek(): Boolean {
    val today = Calendar.getInstance()
    val time = Calendar.getInstance().apply {
        time = this@isThisWeek
    }
    return (today[Calendar.YEAR] == time[Calendar.YEAR]
            && today[Calendar.WEEK_OF_YEAR] == time[Calendar.WEEK_OF_YEAR])
}

/**
 * Same year and month as now.
 */
private fun Date.isMonth(): Boolean {
    val today = Calendar.getInstance()
    val time = Calendar.getInstance().apply {
        time = this@isMonth
    }
    return (today[Calendar.YEAR] == time[Calendar.YEAR]
            && today[Calendar.MONTH] == time[Calendar.MONTH])
}
