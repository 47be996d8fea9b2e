/*
 * Contract for notification receivers: conforms tests the string map, and handle navigates and
 * reports whether it succeeded.
 */
package io.brasarel.app.notifications.receivers

import androidx.navigation.NavController

interface NotificationReceiver {
    fun conforms(args: Map<String, String?>): Boolean
    fun handle(
        navController: NavController,
        args: Map<String, String?>
    ): Boolean
}
