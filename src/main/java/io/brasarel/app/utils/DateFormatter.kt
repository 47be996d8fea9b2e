/*
 * Turns Dates into display strings in one of two ways: through a SimpleDateFormat cached per
 * pattern and locale, or as an elapsed-time phrase built from string and plural resources. All
 * three relative methods run the same ladder of thresholds, built from the fixed-length duration
 * constants. They differ only in resource ids and return type. formatCardDate uses a build flag to
 * choose between the absolute form and the private relative helper.
 */
package io.brasarel.app.utils

import android.content.Context
import io.brasarel.app.BuildConfig
import io.brasarel.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

object DateFormatter {
    const val CARD_TIME_ABSOLUTE_M_Y = "MMMM yyyy"
    const val TIME_FORMAT = "HH:mm"
    const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm"
    const val CARD_TIME_ABSOLUTE_D = "d"

    /**
     * Formatters cached by pattern and locale; being a WeakHashMap, it can drop an entry after
     * garbage collection, and getOrPut then builds a new one.
     */
    private val patterns = WeakHashMap<String, SimpleDateFormat>()
    fun format(date: Date, pattern: String, locale: Locale = Locale.getDefault()): String {
        // The whole locale goes into the key, so each language and country combination gets
        // its own formatter.
        val key = pattern + "::" + locale.toString()
        return patterns.getOrPut(key) { SimpleDateFormat(pattern, locale) }.format(date)
    }

    /**
     * Spans in milliseconds, each built from the one before, so MIN is 60,000 and DAY is
     * 86,400,000.
     */
    private const val MIN: Long = 1000 * 60 // milli secs * seconds
    private const val HOUR: Long = MIN * 60 // min * hours
    private const val DAY: Long = HOUR * 24 // hours * days
    private const val WEEK: Long = DAY * 7 // days * weeks
    /**
     * Months are fixed at 28 days, so a gap of 27 days reads as 3 weeks and a gap of 30 days as 1
     * month.
     */
    private const val MONTH: Long = DAY * 28 // days * weeks (stays at 28 days)
    /**
     * Thirteen fixed months make a 364-day year, so a gap of 365 days already reads as 1 year.
     */
    private const val YEAR: Long = MONTH * 13 // months in one year

    private fun formatCardTimeRelative(
        context: Context,
        date: Date
    ) = with(System.currentTimeMillis() - date.time) {
        // The receiver is the elapsed time in milliseconds; a date in the future gives a negative
        // value and lands in the first branch.
        when {
            // Anything under 120,000 ms counts as a moment ago, so the minute branch starts at a
            // count of 2.
            this < 1 * MIN * 2 -> //2 min
                context.getString(R.string.time_val_moment_ago)

            this < HOUR -> (this / MIN).let {
                // The Int picks the plural form and the Long fills the format placeholder.
                context.resources.getQuantityString(R.plurals.time_mins_ago, it.toInt(), it)
            }

            this < DAY -> (this / HOUR).let {
                // Integer division truncates: 90 minutes (5,400,000 ms) is past HOUR and yields 1
                // hour.
                context.resources.getQuantityString(R.plurals.time_hours_ago, it.toInt(), it)
            }

            this < WEEK -> (this / DAY).let {
                context.resources.getQuantityString(R.plurals.time_days_ago, it.toInt(), it)
            }

            this < MONTH -> (this / WEEK).let {
                context.resources.getQuantityString(R.plurals.time_weeks_ago, it.toInt(), it)
            }

            this < YEAR -> (this / MONTH).let {
                context.resources.getQuantityString(R.plurals.time_months_ago, it.toInt(), it)
            }

            else -> (this / YEAR).let {
                context.resources.getQuantityString(R.plurals.time_years_ago, it.toInt(), it)
            }
        }
    }

    fun formatCardDate(
        context: Context,
        date: Date
    ): String {
        // A build-time flag picks absolute dates over relative phrases.
        return if (BuildConfig.CONTENT_TIMESTAMPS_ABSOLUTE) {
            // The result is the suffixed day, the month name and year, then a comma and the
            // 24-hour time, all in the default locale.
            val cal = Calendar.getInstance()
            cal.time = date

            val day = cal[Calendar.DAY_OF_MONTH]
            // A German default locale gets a dot after the day; otherwise days 1, 2, 3, 21, 22, 23
            // and 31 get st, nd or rd, and every other day, such as 11, gets th.
            val os = day.toString() + if (Locale.getDefault().language == "de") "." else if (day == 1) "st" else if (day == 2) "nd" else if (day == 3) "rd" else if (day == 21) "st" else if (day == 22) "nd" else if (day == 23) "rd" else if (day == 31) "st" else "th"

            "$os ${format(date, CARD_TIME_ABSOLUTE_M_Y)}, ${format(date, TIME_FORMAT)}"
        } else {
            formatCardTimeRelative(context, date)
        }
    }

    /**
     * Same ladder as the card version, but it uses the comment-specific string and plural
     * resources.
     */
    fun formatCommentTime(
        context: Context,
        date: Date
    ): CharSequence = with(System.currentTimeMillis() - date.time) {
        when {
            this < 1 * MIN * 2 -> //2 min
                context.getString(R.string.comment_time_val_moment_ago)

            this < HOUR -> (this / MIN).let {
                context.resources.getQuantityString(R.plurals.comment_time_mins_ago, it.toInt(), it)
            }

            this < DAY -> (this / HOUR).let {
                context.resources.getQuantityString(
                    R.plurals.comment_time_hours_ago,
                    it.toInt(),
                    it
                )
            }

            this < WEEK -> (this / DAY).let {
                context.resources.getQuantityString(R.plurals.comment_time_days_ago, it.toInt(), it)
            }

            this < MONTH -> (this / WEEK).let {
                context.resources.getQuantityString(R.plurals.comment_time_weeks_ago, it.toInt(), it)
            }

            this < YEAR -> (this / MONTH).let {
                context.resources.getQuantityString(
                    R.plurals.comment_time_months_ago,
                    it.toInt(),
                    it
                )
            }

            else -> (this / YEAR).let {
                context.resources.getQuantityString(R.plurals.comment_time_years_ago, it.toInt(), it)
            }
        }
    }

    /**
     * Public twin of the private card helper, using the same resources and returning a
     * CharSequence.
     */
    fun formatRelativeTime(
        context: Context,
        date: Date
    ): CharSequence = with(System.currentTimeMillis() - date.time) {
        when {
            this < 1 * MIN * 2 -> //2 min
                context.getString(R.string.time_val_moment_ago)

            this < HOUR -> (this / MIN).let {
                context.resources.getQuantityString(R.plurals.time_mins_ago, it.toInt(), it)
            }

            this < DAY -> (this / HOUR).let {
                context.resources.getQuantityString(R.plurals.time_hours_ago, it.toInt(), it)
            }

            this < WEEK -> (this / DAY).let {
                context.resources.getQuantityString(R.plurals.time_days_ago, it.toInt(), it)
            }

            this < MONTH -> (this / WEEK).let {
                context.resources.getQuantityString(R.plurals.time_weeks_ago, it.toInt(), it)
            }

            this < YEAR -> (this / MONTH).let {
                context.resources.getQuantityString(R.plurals.time_months_ago, it.toInt(), it)
            }

            else -> (this / YEAR).let {
                context.resources.getQuantityString(R.plurals.time_years_ago, it.toInt(), it)
            }
        }
    }
}
