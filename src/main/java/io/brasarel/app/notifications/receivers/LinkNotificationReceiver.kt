/*
 * Opens the itemUrl of url-type notifications, switching to the channel first when a numeric
 * channelId is present; no channelId is required.
 */
package io.brasarel.app.notifications.receivers

import android.net.Uri
import androidx.navigation.NavController
import io.kit.base.DeeplinkHandler
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.encode
import io.brasarel.sdk.Brasarel

class LinkNotificationReceiver : NotificationReceiver {
    override fun conforms(args: Map<String, String?>): Boolean {
        return (args["title"] != null
                && args["message"] != null
                && args["itemType"] == "url"
                && args["itemUrl"] != null)
    }

    override fun handle(navController: NavController, args: Map<String, String?>): Boolean {
        val itemUrl = args["itemUrl"] ?: return false
        val channelId = args["channelId"]?.toLongOrNull();
        if (channelId != null) {
            Brasarel.setActiveChannel(channelId)
        }
        if (DeeplinkHandler.isAppLink(itemUrl)) {
            navController.navigate(Uri.parse("nav://app-links?url=${itemUrl.encode()}"))
            return true
        }
        // Any URL that isn't an app link goes to the OpenLink destination.
        val deeplinkRequest = Deeplinks.OpenLink(
            url = itemUrl
        )
        navController.navigate(deeplinkRequest)
        return true
    }
}
