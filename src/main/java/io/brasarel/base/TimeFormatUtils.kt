package io.brasarel.base

import android.content.Context

object TimeFormatUtils {
    /**
     * Formats read time for articles with localized "minutes read"
     */
    fun formatReadTime(context: Context, minutes: Int): String {
        // minutes fills the format argument; no plural form is chosen here.
        return context.getString(R.string.format_read_time, minutes)
    }
}
