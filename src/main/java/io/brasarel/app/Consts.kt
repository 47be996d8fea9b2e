/*
 * Constants for the dashboard hint: a key string and a delay value.
 */
package io.brasarel.app

object Consts {
    const val HINT_DASHBOARD_KEY = "key_hint_dashboard"
    const val HINT_DASHBOARD_DELAY = 1000
}
