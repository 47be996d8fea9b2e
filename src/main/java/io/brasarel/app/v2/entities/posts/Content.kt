package io.brasarel.app.v2.entities.posts

import io.brasarel.app.v2.entities.Media
import java.util.Date

/**
 * The body of a [Post]: one kind per ContentEntity kind of the sdk (see Post_Mapper). Sealed, so a
 * when over it needs no else branch.
 */
sealed class Content {
    data class Article(
        val source: String,
        val title: String,
        val abstract: String,
        val url: String,
        val image: Media.Image?,
        val style: Style,
    ) : Content() {
        enum class Style {
            Big, Default, Small, SmallNoText
        }
    }

    data class Social(
        val quoteUrl: String,
        val quotePersonName: String,
        val quotePersonHandle: String,
        val quotePersonImage: Media.Image?,
        val quoteSource: String,
        val quoteText: String,
        val quoteImage: Media.Image?,
        val quoteCreated: Date,
    ) : Content()

    data class Gallery(
        val source: String,
        val text: String,
        val abstract: String,
        val gallery: List<GalleryPage>,
    ) : Content()

    data class Text(
        val source: String,
        val text: String,
        val abstract: String,
    ) : Content()
}
