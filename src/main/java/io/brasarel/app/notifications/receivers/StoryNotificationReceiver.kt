/*
 * Opens a story screen for notifications with a numeric channelId and storyId, a title and a
 * message, after making that channel active.
 */
package io.brasarel.app.notifications.receivers

import androidx.navigation.NavController
import androidx.navigation.navOptions
import io.brasarel.app.R
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel

class StoryNotificationReceiver : NotificationReceiver {
    override fun conforms(args: Map<String, String?>): Boolean {
        return (args["channelId"]?.toLongOrNull() != null
                && args["title"] != null
                && args["message"] != null
                && args["storyId"]?.toLongOrNull() != null)
    }

    override fun handle(navController: NavController, args: Map<String, String?>): Boolean {
        val channelId = args["channelId"]?.toLongOrNull() ?: return false
        val storyId = args["storyId"]?.toLongOrNull() ?: return false
        Brasarel.setActiveChannel(channelId)
        val deeplinkRequest = Deeplinks.Stories.Story(channelId, storyId, "")
        // popUpTo nav_main inclusive removes nav_main, which NotificationHandler pushed, and
        // everything above it before the story screen is added.
        navController.navigate(deeplinkRequest, navOptions {
            popUpTo(R.id.nav_main) { inclusive = true }
        })
        return true
    }
}
