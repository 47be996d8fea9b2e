/*
 * Turns incoming deep links into typed AppLink values that screens can act on. A navigation bundle
 * is checked first: if it holds the deep-link Intent that Navigation stores, that Intent's URI is
 * matched by fromUrl against path patterns registered for two hosts. Otherwise the Safe Args
 * fields are mapped by their source string. Content subtypes carry numeric ids plus the link text,
 * MagicLink and FirebaseDL carry one string each, and Unknown is returned whenever nothing matches
 * or an id cannot be parsed.
 */
package io.brasarel.app.ui.deeplinks

import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.os.BundleCompat
import io.brasarel.base.AppConfig

sealed class AppLink {
    object Unknown : AppLink()
    data class FirebaseDL(val id: String) : AppLink()
    data class MagicLink(val token: String) : AppLink()

    /**
     * link holds the full URL when parsed by fromUrl and is empty when built from navigation
     * arguments.
     */
    sealed class Content: AppLink() {
        abstract val link: String

        data class Users(
            val userId: Long,
            override val link: String,
        ) : Content()

        data class Channels(
            val channelId: Long,
            override val link: String,
        ) : Content()

        data class Stories(
            val channelId: Long,
            val storyId: Long,
            override val link: String,
        ) : Content()

        data class Chat(
            val channelId: Long,
            val chatId: Long,
            override val link: String,
        ) : Content()

        data class Post(
            val channelId: Long,
            val storyId: Long,
            val postId: Long,
            override val link: String,
        ) : Content()
    }

    companion object {
        /**
         * UriMatcher checks authority and path but not the scheme, and each # matches one
         * all-digit segment. Both hosts share the same codes, so they resolve to the same AppLink
         * types.
         */
        private val matcher = UriMatcher(UriMatcher.NO_MATCH).apply {
            val domain = AppConfig.APP_DOMAIN

            addURI(domain, "/apps/posts/#/#/#", LINK_POST)
            addURI(domain, "/apps/chats/#/#", LINK_CHATS)
            addURI(domain, "/apps/channels/#", LINK_CHANNELS)
            addURI(domain, "/apps/stories/#/#", LINK_STORIES)
            addURI(domain, "/apps/users/#", LINK_USERS)
            // This pattern has one more segment than /apps/users/#, so the two never compete for
            // the same URI.
            addURI(domain, "/apps/users/#/#", LINK_CHANNEL_USERS)
            addURI(domain, "/apps/magic-link", LINK_MAGIC)

            addURI("inapp.links.example", "/apps/posts/#/#/#", LINK_POST)
            addURI("inapp.links.example", "/apps/chats/#/#", LINK_CHATS)
            addURI("inapp.links.example", "/apps/channels/#", LINK_CHANNELS)
            addURI("inapp.links.example", "/apps/stories/#/#", LINK_STORIES)
            addURI("inapp.links.example", "/apps/users/#", LINK_USERS)
            addURI("inapp.links.example", "/apps/users/#/#", LINK_CHANNEL_USERS)
            addURI("inapp.links.example", "/apps/magic-link", LINK_MAGIC)
        }

        /**
         * A URL from the bundle wins over the arguments; only when the bundle yields Unknown are
         * the Safe Args fields used.
         */
        fun from(args: DeepLinksDialogFragmentArgs, bundle: Bundle?): AppLink {
            val navArgsLink = from(bundle)
            if (navArgsLink != Unknown) {
                return navArgsLink
            }

            return fromArgs(args.source, args.firebaseDeeplinkId, args.channelId,
                args.storyId, args.postId, args.chatId, args.magicLink)
        }

        /**
         * Same precedence as the overload above: bundle URL first, then the Safe Args fields.
         */
        fun from(args: DeepLinksFragmentArgs, bundle: Bundle?): AppLink {
            val navArgsLink = from(bundle)
            if (navArgsLink != Unknown) {
                return navArgsLink
            }
            return fromArgs(args.source, args.firebaseDeeplinkId, args.channelId,
                args.storyId, args.postId, args.chatId, args.magicLink)
        }

        fun fromUrl(url: Uri): AppLink {
            // query is left out so magic-link tokens don't end up in the log
            Log.d("AppLink", "fromUrl() called with: url = ${url.buildUpon().clearQuery().build()}")

            // For /apps/posts/12/34/56 the segments are [apps, posts, 12, 34, 56], so ids start at
            // index 2. The matcher only checks for digits, so toLongOrNull still returns null for
            // a value past Long range, and the link falls back to Unknown.
            val paths = url.pathSegments
            return when (matcher.match(url)) {
                LINK_POST -> {
                    val channelId = paths.getOrNull(2)?.toLongOrNull() ?: return Unknown
                    val storyId = paths.getOrNull(3)?.toLongOrNull() ?: return Unknown
                    val postId = paths.getOrNull(4)?.toLongOrNull() ?: return Unknown

                    Content.Post(channelId, storyId, postId, url.toString())
                }

                LINK_CHATS -> {
                    val channelId = paths.getOrNull(2)?.toLongOrNull() ?: return Unknown
                    val chatId = paths.getOrNull(3)?.toLongOrNull() ?: return Unknown

                    Content.Chat(channelId, chatId, url.toString())
                }

                LINK_CHANNELS -> {
                    val channelId = paths.getOrNull(2)?.toLongOrNull() ?: return Unknown

                    Content.Channels(channelId, url.toString())
                }

                LINK_STORIES -> {
                    val channelId = paths.getOrNull(2)?.toLongOrNull() ?: return Unknown
                    val storyId = paths.getOrNull(3)?.toLongOrNull() ?: return Unknown

                    Content.Stories(channelId, storyId, url.toString())
                }

                LINK_USERS -> {
                    val userId = paths.getOrNull(2)?.toLongOrNull() ?: return Unknown

                    Content.Users(userId, url.toString())
                }

                LINK_CHANNEL_USERS -> {
                    // For /apps/users/7/42 the user id is 42 at index 3, and the segment at index
                    // 2 is not used.
                    val userId = paths.getOrNull(3)?.toLongOrNull() ?: return Unknown

                    Content.Users(userId, url.toString())
                }

                LINK_MAGIC -> {
                    // /apps/magic-link?t=<token>
                    val token = url.getQueryParameter("t") ?: return Unknown
                    MagicLink(token)
                }

                else -> Unknown
            }
        }

        /**
         * Returns Unknown when there is no bundle, no stored Intent or an Intent without data, so
         * callers can fall through to the arguments.
         */
        private fun from(b: Bundle?): AppLink {
            if (b == null) return Unknown

            // BundleCompat gives a typed getParcelable that works on both older and newer API
            // levels.
            val intent = BundleCompat.getParcelable(b, "android-support-nav:controller:deepLinkIntent", Intent::class.java)
            return fromUrl(intent?.data ?: return Unknown)
        }

        private fun fromArgs(
            source: String,
            firebaseDId: String,
            channelId: Long,
            storyId: Long,
            postId: Long,
            chatId: Long,
            magicLink: String,
        ): AppLink {
            // "c" and "p" build the same types as "chat" and "posts". Ids not used by the chosen
            // type are ignored, and link is left empty because the arguments carry no URL.
            return when (source) {
                "posts" -> Content.Post(channelId, storyId, postId, "") // link not sent by the args
                "story" -> Content.Stories(channelId, storyId, "") // link not sent by the args
                "chat" -> Content.Chat(channelId, chatId, "") // link not sent by the args
                "magic-link" -> {
                    return MagicLink(magicLink)
                }

                "firebase" -> FirebaseDL(firebaseDId)

                "c" -> Content.Chat(channelId, chatId, "") // link not sent by the args
                "p" -> Content.Post(channelId, storyId, postId, "") // link not sent by the args

                else -> Unknown
            }
        }

        /**
         * Each route needs a distinct code that differs from UriMatcher.NO_MATCH (-1), or fromUrl
         * would send matches to the wrong branch.
         */
        private const val LINK_POST = 1
        private const val LINK_CHATS = 2
        private const val LINK_CHANNELS = 3
        private const val LINK_STORIES = 4
        private const val LINK_USERS = 5
        private const val LINK_CHANNEL_USERS = 6
        private const val LINK_MAGIC = 7
    }
}
