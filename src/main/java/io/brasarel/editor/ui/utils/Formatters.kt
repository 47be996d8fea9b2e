/*
 * Turns millisecond durations into colon-separated clock text, and byte counts into two-decimal
 * sizes with 1024-based units.
 */
package io.brasarel.editor.ui.utils

import kotlin.math.log10
import kotlin.math.pow

fun formatDuration(ms: Long): String {
    // 3,725,000 ms gives 1:02:05, and 59,000 ms gives 00:59.
    val seconds = ms / 1_000
    val minutes = seconds / 60

    // Hours are only shown when there is at least one full hour
    return listOfNotNull(
        (minutes / 60).takeIf { it > 0 }?.let { String.format("%d", it) },
        String.format("%02d", minutes % 60),
        String.format("%02d", seconds % 60),
    ).joinToString(":")
}

fun formatSize(size: Long): String {
    if (size <= 0) return "0"

    val units = arrayOf("B", "kB", "MB", "GB", "TB")

    // The floor of log base 1024 picks the unit, so 1536 bytes is group 1 and prints as 1.50kB.
    val digitGroup = (log10(size.toDouble()) / log10(1024.0)).toInt()

    return String.format(
        "%.2f%s",
        size / 1024.0.pow(digitGroup.toDouble()),
        units[digitGroup]
    )
}
