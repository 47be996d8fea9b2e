/*
 * Contract for sending an event name together with its Bundle of parameters.
 */
package io.brasarel.analytics

import android.os.Bundle

interface UserEventTracker {
    fun track(name: String, args: Bundle)
}
