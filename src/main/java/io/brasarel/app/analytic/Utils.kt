/*
 * Derives analytics values from posts: a channel id, a short title and a URL for both the Post
 * entity and the PostTable row, plus the current time as a formatted stamp. Titles prefer the post
 * headline and otherwise fall back to text taken from the content type. URLs come from the content
 * or from its first gallery page. Every title and URL keeps only its first 99 characters, so a
 * 150-character headline is sent as 99.
 */
package io.brasarel.app.analytic

import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.entities.posts.Content
import io.brasarel.app.v2.entities.posts.GalleryPage
import io.brasarel.app.v2.entities.posts.Post
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The pattern gives local time with milliseconds and a numeric zone offset such as +0100.
 * Locale.US keeps the digits fixed whatever the device locale is.
 */
private val timeStampFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)

@Deprecated("")
val Post.analyticChannelId: String
    get() {
        // The post itself is not read, so every post reports the currently active channel.
        return Brasarel.activeChannel.toString()
    }

// Analytics values are capped at 99 characters.
@Deprecated("")
val Post.analyticTitle: String
    get() {
        // An empty headline falls back to content text. For galleries only the first page is used,
        // and first() throws if the gallery is empty.
        val result = when (content) {
            is Content.Article -> headline.takeIf { it.isNotEmpty() } ?: content.title
            is Content.Social -> headline.takeIf { it.isNotEmpty() } ?: content.quoteText
            is Content.Gallery -> when (val page = content.gallery.first()) {
                is GalleryPage.Image -> headline.takeIf { it.isNotEmpty() } ?: page.description
                is GalleryPage.Video -> headline.takeIf { it.isNotEmpty() } ?: page.description
                is GalleryPage.Audio -> headline.takeIf { it.isNotEmpty() } ?: page.description
            }
            is Content.Text -> headline.takeIf { it.isNotEmpty() } ?: content.text
        }
        return result.take(99)
    }

@Deprecated("")
val Post.analyticUrl: String
    get() {
        // Each content type supplies its own link. Text posts have none and report an empty
        // string, and galleries again read only the first page.
        val result = when (content) {
            is Content.Article -> content.url
            is Content.Social -> content.quoteUrl
            is Content.Gallery -> when (val page = content.gallery.first()) {
                is GalleryPage.Image -> page.image.url
                is GalleryPage.Audio -> page.audio.url
                is GalleryPage.Video -> page.video.url
            }
            is Content.Text -> ""
        }
        return result.take(99)
    }

/**
 * Each read formats the current time again, so two reads can differ.
 */
val time_stamp: String get() = timeStampFormatter.format(Date())

val PostTable.analyticChannelId: String
    get() {
        return Brasarel.activeChannel.toString()
    }

val PostTable.analyticTitle: String
    get() {
        // Unlike the Post version, a null or blank headline also falls back. A Thread ignores the
        // headline and uses its title, then its text, then an empty string.
        val result = when (val content = content) {
            is PostTableContent.Article -> headline.takeIf { it.isNotNullOrBlank() } ?: content.title
            is PostTableContent.Social -> headline.takeIf { it.isNotNullOrBlank() } ?: content.text.orEmpty()
            is PostTableContent.Gallery -> headline.takeIf { it.isNotNullOrBlank() } ?: content.text.orEmpty()
            is PostTableContent.Video -> headline.takeIf { it.isNotNullOrBlank() } ?: content.text.orEmpty()
            is PostTableContent.Audio -> headline.takeIf { it.isNotNullOrBlank() } ?: content.text.orEmpty()
            is PostTableContent.Pdf -> headline.takeIf { it.isNotNullOrBlank() } ?: content.text.orEmpty()
            is PostTableContent.Text -> headline.takeIf { it.isNotNullOrBlank() } ?: content.text.orEmpty()
            is PostTableContent.Thread -> content.title ?: content.text.orEmpty()
            is PostTableContent.RichTextPost -> headline.takeIf { it.isNotNullOrBlank() } ?: content.title
        }
        return result.take(99)
    }

val PostTable.analyticUrl: String
    get() {
        // Nullable media yields an empty string instead of failing. A gallery reports its first
        // page's image URL, or an empty string when it has no page or image.
        val result = when (val content = content) {
            is PostTableContent.Article -> content.url

            is PostTableContent.Social -> content.url

            is PostTableContent.Gallery -> content.gallery.firstOrNull()?.image?.url.orEmpty()

            is PostTableContent.Video -> content.video?.url.orEmpty()

            is PostTableContent.Audio -> content.audio?.url.orEmpty()

            is PostTableContent.Pdf -> content.pdf?.url.orEmpty()

            is PostTableContent.Text -> ""

            is PostTableContent.Thread,
            is PostTableContent.RichTextPost -> ""
        }
        return result.take(99)
    }
