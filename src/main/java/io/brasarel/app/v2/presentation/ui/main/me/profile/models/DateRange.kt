/*
 * Date-range filters, each pairing a string value with from and to dates recomputed on every read:
 * from is now, and to is a fixed span earlier or the epoch. findByValue maps a string back to its
 * range through values().
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile.models

import java.sql.Date

sealed class DateRange {

    abstract val value: String
    abstract val from: java.sql.Date
    abstract val to: java.sql.Date

    object AllTime : DateRange() {

        override val value: String = "all_time"
        /**
         * A getter, so each read returns the current time.
         */
        override val from: java.sql.Date get() =
            Date(System.currentTimeMillis())
        /**
         * Epoch start, so the range reaches back to 1970.
         */
        override val to: java.sql.Date get() = Date(0)

    }

    object Last24h: DateRange() {

        override val value: String = "last_24_h"
        override val from: java.sql.Date get() =
            Date(System.currentTimeMillis())

        /**
         * 86,400,000 ms = 24 × 60 × 60 × 1000, one day.
         */
        override val to: java.sql.Date get() =
            Date(System.currentTimeMillis() - 86_400_000L)

    }

    object Last7Days: DateRange() {

        override val value: String = "last_7_days"
        override val from: java.sql.Date get() =
            Date(System.currentTimeMillis())

        override val to: java.sql.Date get() =
            Date(System.currentTimeMillis() - 604_800_000L)

    }

    object Last30Days: DateRange() {

        override val value: String =  "last_30_days"
        override val from: java.sql.Date get() =
            Date(System.currentTimeMillis())

        /**
         * 30 × 86,400,000 ms; this exceeds Int range, hence the Long literal.
         */
        override val to: java.sql.Date get() =
            Date(System.currentTimeMillis() - 2_592_000_000L)

    }

    companion object {

        fun values(): List<DateRange> {
            return listOf(
                AllTime,
                Last24h,
                Last7Days,
                Last30Days,
            )
        }

        /**
         * Null or unmatched strings, e.g. "foo", yield AllTime.
         */
        fun findByValue(value: String?): DateRange {
            return values().find {
                it.value == value
            } ?: AllTime
        }

        const val KEY = "profile.filter.date_range"

    }

}
