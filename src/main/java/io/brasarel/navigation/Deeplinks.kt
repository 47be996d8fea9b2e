package io.brasarel.navigation

import android.net.Uri
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest

/**
 * Silences the hint that public members could be private; every factory here is public except
 * toNavLink.
 */
@Suppress("MemberVisibilityCanBePrivate")
object Deeplinks {
    /**
     * Parses the receiver with Uri.parse and builds a request that carries only that URI. The
     * string must already be escaped, because parsing does not encode it.
     */
    private fun String.toNavLink(): NavDeepLinkRequest =
        NavDeepLinkRequest.Builder.fromUri(Uri.parse(this)).build()

    /**
     * The url is escaped with encode(), so its own "?", "&" and "=" cannot split off into extra
     * parameters of this query; "a b&c" becomes "a+b%26c". popUpToMain is written as true or
     * false.
     */
    fun AppLink(url: String, popUpToMain: Boolean): NavDeepLinkRequest =
        "nav://app-links?url=${url.encode()}&popUpToMain=$popUpToMain".toNavLink()

    fun Chat(chatId: Long): NavDeepLinkRequest =
        NavDeepLinkRequest.Builder.fromUri("nav://app.com/chat/$chatId".toUri()).build()

    fun ChatDetails(chatId: Long): NavDeepLinkRequest =
        NavDeepLinkRequest.Builder.fromUri("nav://app.com/chat_details/$chatId".toUri()).build()

    fun ChatParticipants(chatId: Long): NavDeepLinkRequest =
        NavDeepLinkRequest.Builder.fromUri("nav://app.com/chat_participants/$chatId".toUri()).build()

    /**
     * Takes no arguments; the URI is constant.
     */
    fun OpenInAppReviewPopup(): NavDeepLinkRequest =
        NavDeepLinkRequest.Builder.fromUri("nav://in-app-review-popup".toUri()).build()

    /**
     * Uri.encode keeps characters in url from splitting into extra query parameters. It writes a
     * space as "%20", where encode() writes "+". The title is encoded the same way, and the empty
     * default gives "title=&url=...".
     */
    fun OpenLink(title: String = "", url: String): NavDeepLinkRequest =
        NavDeepLinkRequest.Builder.fromUri("nav://web-page?title=${Uri.encode(title)}&url=${Uri.encode(url)}".toUri())
            .build()


    fun OpenEditProfile(): NavDeepLinkRequest = "nav://edit-profile".toNavLink()

    fun OpenNotifications(): NavDeepLinkRequest = "nav://notifications".toNavLink()

    /**
     * channelId is written unescaped, since a Long renders only as digits and an optional minus
     * sign.
     */
    fun OpenSearch(channelId: Long): NavDeepLinkRequest = "nav://search?channel_id=$channelId".toNavLink()

    fun OpenSettings(): NavDeepLinkRequest = "nav://settings".toNavLink()

    fun SelectChannelsList(): NavDeepLinkRequest = "nav://select-channels-list".toNavLink()

    fun SignInWithEmail(): NavDeepLinkRequest = "nav://sign-in-with-email".toNavLink()


    /**
     * Differs from Splash(deeplink) at the end of the object only by leaving out the deeplink
     * query parameter.
     */
    fun Splash(): NavDeepLinkRequest = "nav://splash".toNavLink()

    /**
     * videoUrl and previewUrl are escaped with Uri.encode. A null previewUrl skips the let, and
     * the template then writes the text "null" as the value. The three ids are written as decimal
     * digits under snake_case keys.
     */
    fun VideoPlayer(
        videoUrl: String,
        previewUrl: String?,
        post_id: Long,
        story_id: Long,
        channel_id: Long
    ): NavDeepLinkRequest = "nav://open-video-player?videoUrl=${Uri.encode(videoUrl)}&previewUrl=${previewUrl?.let { Uri.encode(it) }}&post_id=$post_id&story_id=$story_id&channel_id=$channel_id".toNavLink()

    /**
     * Every report goes to the single report-abuse route. Only the target word and the target_id
     * number change, so ReportOnPost(7) gives "target=post&target_id=7".
     */
    object AbuseReports {
        fun ReportOnChat(chatId: Long): NavDeepLinkRequest =
            "nav://report-abuse?target=chat&target_id=$chatId".toNavLink()

        fun ReportOnComment(commentId: Long): NavDeepLinkRequest =
            "nav://report-abuse?target=comment&target_id=$commentId".toNavLink()

        fun ReportOnMessage(messageId: Long): NavDeepLinkRequest =
            "nav://report-abuse?target=message&target_id=$messageId".toNavLink()

        fun ReportOnPost(postId: Long): NavDeepLinkRequest =
            "nav://report-abuse?target=post&target_id=$postId".toNavLink()

        fun ReportOnUser(userId: Long): NavDeepLinkRequest =
            "nav://report-abuse?target=user&target_id=$userId".toNavLink()
    }

    /**
     * Attachment routes put chatId and postId in the path and always send showBottomBar=false,
     * while the Posts routes take it as an argument. With the default empty title a route ends in
     * "title=&showBottomBar=false". GalleryViewer instead moves both ids into the query, with
     * postId under the key itemId, and adds trackEvents.
     */
    object Attachments {
        /**
         * Deeplink to a specific article attachment
         */
        fun Article(
            chatId: Long,
            postId: Long,
            title: String = ""
        ): NavDeepLinkRequest =
            "nav://open-article-attachment/$chatId/$postId?title=${Uri.encode(title)}&showBottomBar=false".toNavLink()

        fun Audio(
            chatId: Long,
            postId: Long,
            title: String = ""
        ): NavDeepLinkRequest =
            "nav://open-audio-attachment/$chatId/$postId?title=${Uri.encode(title)}&showBottomBar=false".toNavLink()

        fun Editorial(
            chatId: Long,
            postId: Long,
            title: String = ""
        ): NavDeepLinkRequest =
            "nav://open-editorial-attachment/$chatId/$postId?title=${Uri.encode(title)}&showBottomBar=false".toNavLink()

        /**
         * Deeplink to the list of gallery attachments
         */
        fun Gallery(
            chatId: Long,
            postId: Long,
            title: String = ""
        ): NavDeepLinkRequest =
            "nav://open-gallery-attachment/$chatId/$postId?title=${Uri.encode(title)}&showBottomBar=false".toNavLink()

        /**
         * Deeplink to the carousel of gallery attachments
         */
        fun GalleryViewer(
            chatId: Long,
            postId: Long,
            title: String,
            trackEvents: Boolean
        ): NavDeepLinkRequest =
            "nav://viewer-gallery-attachment?chatId=$chatId&itemId=$postId&title=${Uri.encode(title)}&showBottomBar=false&trackEvents=$trackEvents".toNavLink()

        /**
         * Takes a channel id as a third path segment and tags the request with source=attachments
         * in place of a title and bottom-bar flag.
         */
        fun Open(channelId: Long, chatId: Long, postId: Long): NavDeepLinkRequest =
            "nav://open-post-attachment/$channelId/$chatId/$postId?source=attachments".toNavLink()

        fun Pdf(
            chatId: Long,
            postId: Long,
            title: String = ""
        ): NavDeepLinkRequest =
            "nav://open-pdf-attachment/$chatId/$postId?title=${Uri.encode(title)}&showBottomBar=false".toNavLink()

        /**
         * Has no default title, so callers must pass one, but the URI has the same shape as the
         * other attachment routes.
         */
        fun RichText(
            chatId: Long,
            postId: Long,
            title: String,
        ): NavDeepLinkRequest =
            "nav://open-rich-text-attachment/$chatId/$postId?title=${Uri.encode(title)}&showBottomBar=false".toNavLink()

        fun Social(
            chatId: Long,
            postId: Long,
            title: String = ""
        ): NavDeepLinkRequest =
            "nav://open-social-attachment/$chatId/$postId?title=${Uri.encode(title)}&showBottomBar=false".toNavLink()

        fun Video(
            chatId: Long,
            postId: Long,
            title: String = ""
        ): NavDeepLinkRequest =
            "nav://open-video-attachment/$chatId/$postId?title=${Uri.encode(title)}&showBottomBar=false".toNavLink()
    }

    object Comments {
        /**
         * Deeplink to create a comment for the post.
         */
        fun AddComment(
            storyId: Long,
            postId: Long,
        ): NavDeepLinkRequest = "nav://post-comments/add-comment/$storyId/$postId".toNavLink()


        fun Comment(storyId: Long, postId: Long, commentId: Long): NavDeepLinkRequest =
            "nav://post-comments/comment/$storyId/$postId/$commentId".toNavLink()

        /**
         * showHeader is the only query parameter and is written as true or false.
         */
        fun Comments(storyId: Long, postId: Long, showHeader: Boolean): NavDeepLinkRequest =
            "nav://post-comments/all/$storyId/$postId?showHeader=$showHeader".toNavLink()

        fun Edit(storyId: Long, postId: Long, commentId: Long): NavDeepLinkRequest =
            "nav://post-comments/edit/$storyId/$postId/$commentId".toNavLink()

        fun Reply(storyId: Long, postId: Long, commentId: Long): NavDeepLinkRequest =
            "nav://post-comments/reply/$storyId/$postId/$commentId".toNavLink()

    }

    /**
     * A constant route with no parameters.
     */
    object Main {
        fun Open(): NavDeepLinkRequest = "nav://main".toNavLink()
    }

    object Posts {
        fun Article(storyId: Long, postId: Long, title: String = "", showBottomBar: Boolean = true): NavDeepLinkRequest =
            "nav://open-article/$storyId/$postId?title=${Uri.encode(title)}&showBottomBar=$showBottomBar".toNavLink()

        fun Audio(storyId: Long, postId: Long, title: String = "", showBottomBar: Boolean = true): NavDeepLinkRequest =
            "nav://open-audio/$storyId/$postId?title=${Uri.encode(title)}&showBottomBar=$showBottomBar".toNavLink()

        fun Editorial(storyId: Long, postId: Long, title: String = "", showBottomBar: Boolean = true): NavDeepLinkRequest =
            "nav://open-editorial/$storyId/$postId?title=${Uri.encode(title)}&showBottomBar=$showBottomBar".toNavLink()

        /**
         * Deeplink to the list of gallery attachments
         */
        fun Gallery(
            storyId: Long,
            postId: Long,
            title: String = "",
            showBottomBar: Boolean = true
        ): NavDeepLinkRequest =
            "nav://open-gallery/$storyId/$postId?title=${Uri.encode(title)}&showBottomBar=$showBottomBar".toNavLink()

        /**
         * Deeplink to a specific gallery attachment
         */
        fun GalleryViewer(
            storyId: Long,
            postId: Long,
            title: String,
            showBottomBar: Boolean,
            trackEvents: Boolean
        ): NavDeepLinkRequest =
            "nav://viewer-gallery?storyId=$storyId&itemId=$postId&title=${Uri.encode(title)}&showBottomBar=$showBottomBar&trackEvents=$trackEvents".toNavLink()

        /**
         * Unlike AppLink, this inserts the url without escaping and without popUpToMain. Its
         * slashes stay raw in the query value, and the three ids become the last path segments of
         * that url.
         */
        fun Open(channelId: Long, storyId: Long, postId: Long): NavDeepLinkRequest =
            "nav://app-links?url=https://inapp.links.example/apps/posts/$channelId/$storyId/$postId".toNavLink()

        fun Pdf(storyId: Long, postId: Long, title: String = "", showBottomBar: Boolean = true): NavDeepLinkRequest =
            "nav://open-pdf/$storyId/$postId?title=${Uri.encode(title)}&showBottomBar=$showBottomBar".toNavLink()

        /**
         * All three strings go through encode(), so a space arrives as "+" and not "%20" as in the
         * other post titles; decode() restores it. allowSharing is written as true or false.
         */
        fun PdfViewer(
            title: String,
            url: String,
            filename: String,
            allowSharing: Boolean
            ): NavDeepLinkRequest =
            "nav://pdf-viewer?title=${title.encode()}&url=${url.encode()}&filename=${filename.encode()}&allowSharing=$allowSharing".toNavLink()

        /**
         * Takes no title or bottom-bar flag and builds no query string.
         */
        fun RichText(storyId: Long, postId: Long): NavDeepLinkRequest =
            "nav://open-rich-text/$storyId/$postId".toNavLink()

        fun Social(storyId: Long, postId: Long, title: String = "", showBottomBar: Boolean = true): NavDeepLinkRequest =
            "nav://open-social/$storyId/$postId?title=${Uri.encode(title)}&showBottomBar=$showBottomBar".toNavLink()

        /**
         * Delegates to Comments.Comments, so a thread and the comments list resolve to the same
         * post-comments/all URI.
         */
        fun Thread(storyId: Long, postId: Long, showHeader: Boolean) =
            Comments.Comments(storyId, postId, showHeader)

        /**
         * Builds the open-thread route from storyId and postId, followed by the usual title and
         * showBottomBar query.
         */
        fun ThreadDetails(
            channelId: Long,
            storyId: Long,
            postId: Long,
            title: String = "",
            showBottomBar: Boolean = true
        ): NavDeepLinkRequest =
            "nav://open-thread/$storyId/$postId?title=${Uri.encode(title)}&showBottomBar=$showBottomBar".toNavLink()

        fun Video(storyId: Long, postId: Long, title: String = "", showBottomBar: Boolean = true): NavDeepLinkRequest =
            "nav://open-video/$storyId/$postId?title=${Uri.encode(title)}&showBottomBar=$showBottomBar".toNavLink()
    }

    /**
     * Escapes the title with encode(), so "a b" becomes "a+b", and puts channelId before storyId
     * in the path.
     */
    object Stories {
        fun Story(channelId: Long, storyId: Long, title: String): NavDeepLinkRequest =
            "nav://story/$channelId/$storyId?title=${title.encode()}".toNavLink()
    }

    /**
     * enableCreateChat defaults to true and is the only query parameter after the user id segment.
     */
    object Users {
        /**
         * @param userId id of the user profile
         */
        fun Profile(userId: Long, enableCreateChat: Boolean = true): NavDeepLinkRequest =
            "nav://user-profile/$userId?enableCreateChat=$enableCreateChat".toNavLink()
    }

    /**
     * Escapes a whole deeplink string into one query value on the splash route, so its own "?" and
     * "&" stay inside the deeplink parameter.
     */
    fun Splash(deeplink: String): NavDeepLinkRequest =
        "nav://splash?deeplink=${deeplink.encode()}".toNavLink()
}
