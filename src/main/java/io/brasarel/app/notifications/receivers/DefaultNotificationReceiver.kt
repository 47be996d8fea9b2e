/*
 * Fallback receiver for any notification with a numeric channelId, a title and a message; it logs
 * the args and switches the active channel, without navigating.
 */
package io.brasarel.app.notifications.receivers

import android.util.Log
import androidx.navigation.NavController
import io.brasarel.sdk.Brasarel

class DefaultNotificationReceiver : NotificationReceiver {
    override fun conforms(args: Map<String, String?>): Boolean {
        return (args["channelId"]?.toLongOrNull() != null
                && args["title"] != null
                && args["message"] != null)
    }

    /**
     * Returns true even when channelId does not parse, because the null case just skips the
     * channel switch.
     */
    override fun handle(navController: NavController, args: Map<String, String?>): Boolean {
        Log.d("NotificationHandler", "handle notification args = $args");
        val channelId = args["channelId"]?.toLongOrNull();
        if (channelId != null) {
            Brasarel.setActiveChannel(channelId)
        }
        return true
    }
}
