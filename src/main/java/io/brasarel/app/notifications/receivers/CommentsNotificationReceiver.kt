/*
 * Handles comment notifications: it makes the channel active, opens the post screen for the item
 * type, then opens the comments screen for the same story and item on top of it.
 */
package io.brasarel.app.notifications.receivers

import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel

class CommentsNotificationReceiver : NotificationReceiver {
    override fun conforms(args: Map<String, String?>): Boolean  =
        args["type"] == "comment"

    /**
     * Returns false before any side effect if channelId, storyId or itemId is missing or not a
     * Long, or if itemType is absent.
     */
    override fun handle(navController: NavController, args: Map<String, String?>): Boolean {
        val channelId = args["channelId"]?.toLongOrNull() ?: return false
        val storyId = args["storyId"]?.toLongOrNull() ?: return false
        val itemId = args["itemId"]?.toLongOrNull() ?: return false
        val itemType = args["itemType"] ?: return false

        Brasarel.setActiveChannel(channelId)

        var deeplinkRequest: NavDeepLinkRequest? = null
        // Maps itemType to a post destination; for example "image" gives Gallery(storyId, itemId),
        // and any other value leaves the request null.
        when (itemType) {
            "editorial" -> deeplinkRequest = Deeplinks.Posts.Editorial(storyId, itemId)
            "article" -> deeplinkRequest = Deeplinks.Posts.Article(storyId, itemId)
            "pdf" -> deeplinkRequest = Deeplinks.Posts.Pdf(storyId, itemId)
            "audio" -> deeplinkRequest = Deeplinks.Posts.Audio(storyId, itemId)
            "image" -> deeplinkRequest = Deeplinks.Posts.Gallery(storyId, itemId)
            "quote" -> deeplinkRequest = Deeplinks.Posts.Social(storyId, itemId)
            "video" -> deeplinkRequest = Deeplinks.Posts.Video(storyId, itemId)
        }
        if (deeplinkRequest != null) {
            navController.navigate(deeplinkRequest)
        }
        // Runs after the post navigation, so the comments screen sits above the post; with an
        // unmapped type only the comments screen opens.
        navController.navigate(Deeplinks.Comments.Comments(storyId, itemId, true))
        return true
    }
}
