/*
 * Maps a translation response from JSON with Jackson into a header (id, target, languages,
 * version) plus one content-specific Fields value. Jackson picks the Fields subclass from a "type"
 * key inside the fields object, then binds that subclass's own keys, some under renamed
 * properties. Every content field is nullable, so a key missing from the payload leaves that
 * property null instead of failing.
 */
package io.brasarel.sdk.data.api.beans.translate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Keys the class does not declare are skipped, so extra fields in the payload do not break parsing
 * here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TranslateResponse(
    @JsonProperty("id") val id: Long,
    @JsonProperty("type") val type: TranslationTarget,
    @JsonProperty("to") val to: String,
    @JsonProperty("from") val from: String,
    @JsonProperty("version") val version: String,
    @JsonProperty("fields") val fields: Fields,
) {
    /**
     * The discriminator is read from the nested fields object itself; the outer "type" key is
     * bound separately to the type property and plays no part in choosing the subclass.
     */
    @JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        property = "type",
        include = JsonTypeInfo.As.PROPERTY
    )
    /**
     * The names are payload values, not class names: for example "quote" yields Social, "image"
     * Gallery, "editorial" Text and "post" RichText. With Jackson's default settings a missing or
     * unlisted name makes deserialization fail.
     */
    @JsonSubTypes(
        JsonSubTypes.Type(value = Fields.Article::class, name = "article"),
        JsonSubTypes.Type(value = Fields.Social::class, name = "quote"),
        JsonSubTypes.Type(value = Fields.Gallery::class, name = "image"),
        JsonSubTypes.Type(value = Fields.Video::class, name = "video"),
        JsonSubTypes.Type(value = Fields.Audio::class, name = "audio"),
        JsonSubTypes.Type(value = Fields.Pdf::class, name = "pdf"),
        JsonSubTypes.Type(value = Fields.Text::class, name = "editorial"),
        JsonSubTypes.Type(value = Fields.RichText::class, name = "post"),
        JsonSubTypes.Type(value = Fields.Thread::class, name = "thread"),
    )
    /**
     * Sealed, so a when over Fields can cover all nine subclasses without an else branch.
     */
    sealed class Fields {
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Article(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("title") val title: String?,
            @JsonProperty("abstract") val `abstract`: String?
        ) : Fields()

        /**
         * The JSON "title" lands in caption and "subHeadline" in abstract; Audio and Pdf below use
         * the same mapping.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Video(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("text") val text: String?,
            @JsonProperty("title") val caption: String?,
            @JsonProperty("subHeadline") val `abstract`: String?
        ) : Fields()

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Audio(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("text") val text: String?,
            @JsonProperty("title") val caption: String?,
            @JsonProperty("subHeadline") val `abstract`: String?
        ) : Fields()

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Pdf(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("text") val text: String?,
            @JsonProperty("title") val caption: String?,
            @JsonProperty("subHeadline") val `abstract`: String?
        ) : Fields()

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Social(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("quote") val quote: String?
        ) : Fields()

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Thread(
            @JsonProperty("title") val title: String?,
            @JsonProperty("text") val text: String?
        ) : Fields()

        /**
         * Each element of the "gallery" array becomes a Page; a missing array leaves captions
         * null, while an empty array gives an empty list.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Gallery(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("text") val text: String?,
            @JsonProperty("subHeadline") val `abstract`: String?,
            @JsonProperty("gallery") val captions: List<Page>?,
        ) : Fields() {
            data class Page(
                @JsonProperty("title") val caption: String?
            )
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Text(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("text") val text: String?,
            @JsonProperty("subHeadline") val `abstract`: String?
        ) : Fields()

        /**
         * Same shape as Article, but chosen by the "post" type name.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class RichText(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("title") val title: String?,
            @JsonProperty("abstract") val `abstract`: String?
        ) : Fields()
    }
}
