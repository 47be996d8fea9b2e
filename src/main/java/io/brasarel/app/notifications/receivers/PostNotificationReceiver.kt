/*
 * Opens a single post from notifications with numeric channel, story and item ids, a title, a
 * message, and an itemType from the fixed list.
 */
package io.brasarel.app.notifications.receivers

import androidx.navigation.NavController
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel

class PostNotificationReceiver : NotificationReceiver {

    private val itemTypes = listOf(
        "article",
        "quote",
        "video",
        "audio",
        "image",
        "pdf",
        "editorial",
        "thread",
        "post",
    )

    /**
     * Each field must be present, and each id must parse as a Long; for example, storyId "abc"
     * fails, so the map falls through to later receivers.
     */
    override fun conforms(args: Map<String, String?>): Boolean {
        val itemType = args["itemType"]
        return (args["channelId"]?.toLongOrNull() != null
                && args["title"] != null
                && args["message"] != null
                && itemType != null && itemTypes.contains(itemType)
                && args["storyId"]?.toLongOrNull() != null
                && args["itemId"]?.toLongOrNull() != null)
    }

    override fun handle(navController: NavController, args: Map<String, String?>): Boolean {
        val channelId = args["channelId"]?.toLongOrNull() ?: return false
        val storyId = args["storyId"]?.toLongOrNull() ?: return false
        val itemId = args["itemId"]?.toLongOrNull() ?: return false
        val itemType = args["itemType"]
        val itemUrl = args["itemUrl"]

        Brasarel.setActiveChannel(channelId)
        // itemType only gates conforms; the destination comes from the ids, so channelId 5,
        // storyId 12 and itemId 34 give Open(5, 12, 34).
        val deeplinkRequest = Deeplinks.Posts.Open(channelId, storyId, itemId)
        navController.navigate(deeplinkRequest)
        return true
    }
}
