/*
 * These Navigation extensions open a post on the screen that fits its content type.
 * navToPostDetails branches on the content type and the fullscreen flag, then passes control to a
 * helper. Most helpers send only the story and post ids to a Deeplinks destination through
 * findNavControllerCompat(). The fullscreen PDF and video paths mark the post as read and record a
 * CardView event. The fullscreen gallery viewer path marks the post as read only.
 */
package io.brasarel.app.navigation

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import io.kit.base.DeeplinkHandler
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.content.CardView
import io.brasarel.app.extentions.intents
import io.brasarel.app.utils.SetPostReadUseCaseStatic
import io.brasarel.app.v2.presentation.navigation.Navigation
import io.brasarel.app.v2.presentation.navigation.requireContext
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.LinkHelper
import io.brasarel.navigation.encode
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent

/**
 * When fullscreen is false, the default, each type gets its own screen. When it is true, audio,
 * gallery and social posts share the gallery viewer, while PDF and video open their players.
 * Article, text and rich-text posts ignore the flag, and thread posts go nowhere.
 */
fun Navigation.navToPostDetails(post: PostTable, fullscreen: Boolean = false) {
    when (val content = post.content) {
        is PostTableContent.Article -> navToArticle(post, content)
        is PostTableContent.Audio -> when{
            !fullscreen -> navToAudio(post, content)
            fullscreen -> navToGalleryFullscreen(post)
        }
        is PostTableContent.Gallery -> when {
            !fullscreen -> navToGallery(post, content)
            fullscreen -> navToGalleryFullscreen(post)
        }
        is PostTableContent.Pdf -> when {
            !fullscreen -> navToPdf(post, content)
            fullscreen -> {
                // The post is marked read and tracked before navigating. A post with no pdf opens
                // the viewer with an empty url and name. Sharing follows the post's options.
                SetPostReadUseCaseStatic.setRead(post.id)
                Analytics.trackEvent(CardView(post))
                findNavControllerCompat().navigate(
                    Deeplinks.Posts.PdfViewer(
                        screenTitle.orEmpty(),
                        content.pdf?.url ?: "",
                        content.pdf?.name ?: "",
                        post.options.allowSharing
                    )
                )
            }
        }
        is PostTableContent.Text -> navToText(post, content)
        is PostTableContent.Video -> when {
            !fullscreen -> navToVideo(post, content)
            fullscreen -> {
                navToVideoFullscreen(post, content)
            }
        }
        is PostTableContent.Social -> when {
            !fullscreen -> navToSocial(post, content)
            fullscreen -> navToGalleryFullscreen(post)
        }
        is PostTableContent.RichTextPost -> (this as Fragment).findNavController()
            .navigate(Uri.parse("nav://open-rich-text/${post.story.id}/${post.id}"))
        is PostTableContent.Thread -> Unit
    }
}

/**
 * The checks run in order and the first match wins, so a url counted as a Zoom link is never
 * tested as a PDF. Zoom and Discord urls leave the app through a web-page intent. Unmatched urls
 * open the in-app article screen.
 */
fun Navigation.navToArticle(post: PostTable, content: PostTableContent.Article) {
    when {
        LinkHelper.isZoom(content.url) -> requireContext().intents.openWebPage(content.url)
        LinkHelper.isDiscord(content.url) -> requireContext().intents.openWebPage(content.url)
        // The viewer takes the article title, with no filename and sharing off. Fullscreen PDF
        // posts differ, because they follow allowSharing.
        LinkHelper.isPdf(content.url) -> {
            findNavControllerCompat().navigate(
                Deeplinks.Posts.PdfViewer(
                    title = content.title,
                    url = content.url,
                    filename = "",
                    allowSharing = false
                )
            )
        }
        // The article url is passed as the url query parameter of the app-links route, run through
        // encode() first.
        DeeplinkHandler.isAppLink(content.url) -> {
            findNavControllerCompat().navigate(Uri.parse("nav://app-links?url=${content.url.encode()}"))
        }
        else -> findNavControllerCompat().navigate(
            Deeplinks.Posts.Article(
                storyId = post.story.id,
                postId = post.id
            )
        )
    }
}

fun Navigation.navToSocial(post: PostTable, content: PostTableContent.Social) {
    findNavControllerCompat().navigate(
        Deeplinks.Posts.Social(
            storyId = post.story.id,
            postId = post.id
        )
    )
}

fun Navigation.navToPdf(post: PostTable, content: PostTableContent.Pdf) {
    findNavControllerCompat().navigate(
        Deeplinks.Posts.Pdf(
            storyId = post.story.id,
            postId = post.id,
        )
    )
}

/**
 * The viewer gets the current screenTitle, no bottom bar and trackEvents set. No CardView is sent
 * from here.
 */
fun Navigation.navToGalleryFullscreen(post: PostTable){
    findNavControllerCompat().navigate(
        Deeplinks.Posts.GalleryViewer(
            storyId = post.story.id,
            postId = post.id,
            title = screenTitle.orEmpty(),
            showBottomBar = false,
            trackEvents = true
        )
    )
    // The post is marked read only after navigate returns, unlike the PDF path, which marks it
    // first.
    SetPostReadUseCaseStatic.setRead(post.id)
}

fun Navigation.navToGallery(post: PostTable, content: PostTableContent.Gallery) {
    findNavControllerCompat().navigate(
        Deeplinks.Posts.Gallery(
            storyId = post.story.id,
            postId = post.id
        )
    )
}

fun Navigation.navToText(post: PostTable, content: PostTableContent.Text) {
    findNavControllerCompat().navigate(
        Deeplinks.Posts.Editorial(
            storyId = post.story.id,
            postId = post.id,
        )
    )
}

fun Navigation.navToVideo(post: PostTable, content: PostTableContent.Video) {
    findNavControllerCompat().navigate(
        Deeplinks.Posts.Video(
            storyId = post.story.id,
            postId = post.id
        )
    )
}

/**
 * This needs content.video to be present, because its url is read with !!. The preview uses the
 * post preview and falls back to the video thumbnail.
 */
fun Navigation.navToVideoFullscreen(post: PostTable, content: PostTableContent.Video) {
    findNavControllerCompat().navigate(
        Deeplinks.VideoPlayer(
            videoUrl = content.video!!.url,
            previewUrl = content.preview?.url ?: content.video?.thumb,
            post_id = post.id,
            story_id = post.story.id,
            channel_id = post.channel,
        )
    )
    Analytics.trackEvent(CardView(post))
    SetPostReadUseCaseStatic.setRead(post.id)
}

fun Navigation.navToAudio(post: PostTable, content: PostTableContent.Audio) {
    findNavControllerCompat().navigate(
        Deeplinks.Posts.Audio(
            storyId = post.story.id,
            postId = post.id,
        )
    )
}
