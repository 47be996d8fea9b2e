/*
 * Models the kinds of content a chat message can carry, as one sealed hierarchy where each variant
 * holds only the fields its kind needs. Variants with data carry an id and a chatId, and the three
 * long-form ones also share the LongText fields.
 */
package io.brasarel.messaging.ui.models

import java.util.Date

/**
 * Because the class is sealed, a when over MessageContent can cover every variant without an else
 * branch.
 */
sealed class MessageContent {

    /**
     * Code can read the headline, description and text of Editorial, Video and Image alike through
     * this type, and any of the three may be null.
     */
    interface LongText {
        val headline: String?
        val description: String?
        val text: String?
    }

    object Text : MessageContent()

    // Preview content with a title, optional description and optional thumbnail image.
    data class RichText(
        val id: Long,
        val chatId: Long,
        val image: Media.Image?,
        val source: String,
        val title: String,
        val description: String?
    ) : MessageContent()

    /**
     * Holds the same fields as RichText plus a required url.
     */
    data class Article(
        val id: Long,
        val chatId: Long,
        val image: Media.Image?,
        val source: String,
        val title: String,
        val description: String?,
        val url: String
    ) : MessageContent()

    data class SocialQuote(
        val id: Long,
        val chatId: Long,
        val author: QuoteAuthor,
        val quote: String?,
        val image: Media.Image?,
        val postedAt: Date,
        val url: String
    ) : MessageContent() {
        /**
         * The author image is a plain nullable String, unlike the Media.Image used elsewhere.
         */
        data class QuoteAuthor(
            val image: String?,
            val name: String,
            val handle: String,
            val source: String?
        )
    }

    data class Editorial(
        val id: Long,
        val chatId: Long,
        override val headline: String?,
        override val description: String?,
        override val text: String?
    ) : MessageContent(), LongText

    data class Video(
        val id: Long,
        val chatId: Long,
        override val headline: String?,
        override val description: String?,
        override val text: String?,
        val video: Media.Video,
    ) : MessageContent(), LongText

    object Audio : MessageContent()

    object Pdf : MessageContent()

    data class Image(
        val id: Long,
        val chatId: Long,
        override val headline: String?,
        override val description: String?,
        override val text: String?,
        val image: Media.Image,
    ) : MessageContent(), LongText

    /**
     * Loading carries no data, so every use refers to the same single instance.
     */
    object Loading : MessageContent()
}
