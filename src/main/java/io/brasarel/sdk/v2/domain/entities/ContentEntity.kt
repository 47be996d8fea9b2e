/*
 * Models content as a sealed hierarchy of four variants, so a when over ContentEntity can cover
 * Text, Social, Article and Gallery without an else branch.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

sealed class ContentEntity {
    class Text(
        val sourse: String,
        val text: String,
        val abstract: String
    ): ContentEntity()

    /**
     * A Social item built without quoteCreated gets the epoch, Date(0L), and either image may be
     * null.
     */
    class Social(
        val quoteUrl: String,
        val quotePersonName: String,
        val quotePersonHandle: String,
        val quotePersonImage: ImageEntity?,
        val quoteSource: String,
        val quoteText: String,
        val quoteImage: ImageEntity?,
        val quoteCreated: Date = Date(0L)
    ): ContentEntity()

    class Article(
        val sourse: String,
        val title: String,
        val abstract: String,
        val url: String,
        val image: ImageEntity?,
        val style: Style
    ): ContentEntity() {
        enum class Style {
            Big, Default, Small, SmallNoText
        }
    }

    class Gallery(
        val sourse: String,
        val text: String,
        val abstract: String,
        val gallery: List<GalleryPageEntity>
    ): ContentEntity()
}
