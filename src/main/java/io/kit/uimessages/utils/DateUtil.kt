package io.kit.uimessages.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * Formats dates, keeping one SimpleDateFormat per pattern so repeated patterns reuse it.
 */
object DateUtil {

    private val cache = HashMap<String, SimpleDateFormat>()

    fun format(date: Date, pattern: String): String {
        var format = cache[pattern]
        if (format == null) {
            // The default locale is read only when a pattern is first seen, so later locale
            // changes don't reach cached formats.
            format = SimpleDateFormat(pattern, Locale.getDefault())
            cache[pattern] = format
        }
        return format.format(date)
    }
}
