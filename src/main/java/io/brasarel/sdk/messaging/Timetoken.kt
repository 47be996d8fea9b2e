package io.brasarel.sdk.messaging

import java.util.Date

class Timetoken private constructor(val timetoken: Long) {

    companion object {

        /**
         * @return timetoken by given date
         */
        fun fromDate(date: Date): Timetoken {
            // One millisecond is 10,000 timetoken units, so 1,500 ms becomes 15,000,000.
            return Timetoken(date.time * 10000)
        }

        /**
         * @return timetoken  by given milliseconds
         */
        fun fromMillis(millis: Long): Timetoken {
            return Timetoken(millis * 10000)
        }

        /**
         * Takes an already scaled value as is, with no multiplication.
         */
        fun fromTimetoken(timetoken: Long): Timetoken {
            return Timetoken(timetoken)
        }

        /**
         * @return a timetoken from now
         */
        fun now(): Timetoken {
            return fromMillis(System.currentTimeMillis())
        }

        /**
         * @return [Date] by given [timetoken]
         */
        fun toDate(timetoken: Long): Date {
            // Integer division drops sub-millisecond units: 15,009,999 gives 1,500 ms.
            return Date(timetoken / 10000)
        }
    }
}
