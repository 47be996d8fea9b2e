/*
 * Formats dates for display as clock times, as short or full dates for chat lists, and as
 * localized relative phrases such as minutes or years ago. Formatters are cached per pattern and
 * reused through format, which formatChatDate calls. isSameDate reuses one shared Calendar and
 * overwrites its time on each call.
 */
package io.kit.base

import android.content.Context
import android.text.format.DateUtils
import io.brasarel.base.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

object DateUtil {
    /**
     * Keys are held weakly, so a pattern's formatter can be dropped once no other reference to
     * that string exists; the next call then builds a new one.
     */
    private val patterns = WeakHashMap<String, SimpleDateFormat>()

    private val calendar = Calendar.getInstance()

    fun format(date: Date, pattern: String): String {
        return patterns.getOrPut(pattern) {
            // The locale is fixed when the formatter is first built, so a later change to the
            // default locale does not reach cached patterns.
            SimpleDateFormat(pattern, Locale.getDefault())
        }.format(date)
    }

    fun formatChatDate(date: Date): String {
        // Branches run from newest to oldest: a time from this morning gives "HH:mm", a date
        // within the last 365 days gives "MMM d", and anything older gives "yyyy-MM-dd".
        return when {
            date.after(getStartOfDay()) -> format(date, "HH:mm")
            date.after(Date(System.currentTimeMillis() - 365 * DateUtils.DAY_IN_MILLIS)) -> format(
                date,
                "MMM d"
            )
            else -> format(date, "yyyy-MM-dd")
        }
    }

    fun formatDateDifference(context: Context, date: Date): String {
        val diff = System.currentTimeMillis() - date.time
        return when {
            // A future date gives a negative difference, so it lands here. The later counts use
            // integer division, so 90 minutes reaches the hours branch as 1.
            diff < DateUtils.MINUTE_IN_MILLIS * 2 -> context.getString(R.string.time_val_moment_ago)
            diff < DateUtils.HOUR_IN_MILLIS -> context.resources.getQuantityString(
                R.plurals.time_mins_ago,
                (diff / DateUtils.MINUTE_IN_MILLIS).toInt(),
                diff / DateUtils.MINUTE_IN_MILLIS
            )
            diff < DateUtils.DAY_IN_MILLIS -> context.resources.getQuantityString(
                R.plurals.time_hours_ago,
                (diff / DateUtils.HOUR_IN_MILLIS).toInt(),
                diff / DateUtils.HOUR_IN_MILLIS
            )
            diff < DateUtils.WEEK_IN_MILLIS -> context.resources.getQuantityString(
                R.plurals.time_days_ago,
                (diff / DateUtils.DAY_IN_MILLIS).toInt(),
                diff / DateUtils.DAY_IN_MILLIS
            )
            diff < 4 * DateUtils.WEEK_IN_MILLIS -> context.resources.getQuantityString(
                R.plurals.time_weeks_ago,
                (diff / DateUtils.WEEK_IN_MILLIS).toInt(),
                diff / DateUtils.WEEK_IN_MILLIS
            )
            // Months are counted as 28-day blocks, so 70 days gives 2.
            diff < DateUtils.YEAR_IN_MILLIS -> context.resources.getQuantityString(
                R.plurals.time_months_ago,
                (diff / (4 * DateUtils.WEEK_IN_MILLIS)).toInt(),
                diff / (4 * DateUtils.WEEK_IN_MILLIS)
            )
            else -> context.resources.getQuantityString(
                R.plurals.time_years_ago,
                (diff / (DateUtils.YEAR_IN_MILLIS)).toInt(),
                diff / (DateUtils.YEAR_IN_MILLIS)
            )
        }
    }

    fun getStartOfDay(): Date {
        val now = Calendar.getInstance()
        now[Calendar.HOUR_OF_DAY] = 0
        now[Calendar.MINUTE] = 0
        now[Calendar.SECOND] = 0
        now[Calendar.MILLISECOND] = 0
        return now.time
    }


    fun isSameDate(current: Date, next: Date?): Boolean {
        // Otherwise the day of year and the year are compared in the default time zone.
        if (next == null) return false
        calendar.time = current
        val currentDay = calendar[Calendar.DAY_OF_YEAR]
        val currentYear = calendar[Calendar.YEAR]
        calendar.time = next
        val nextDay = calendar[Calendar.DAY_OF_YEAR]
        val nextYear = calendar[Calendar.YEAR]
        return currentDay == nextDay && currentYear == nextYear
    }
}
