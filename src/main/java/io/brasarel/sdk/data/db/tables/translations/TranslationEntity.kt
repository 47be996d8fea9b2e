/*
 * Describes a stored translation record: an id, a Type, a hash, a target string, a show flag and
 * type-specific Fields. Type and Fields each carry a Converter that turns the value into a JSON
 * string through dbJsonMapper and back, so both can be kept as plain text. Fields is a sealed
 * hierarchy whose JSON names its own subclass, so reading it back restores the same subclass.
 */
package io.brasarel.sdk.data.db.tables.translations

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import io.brasarel.sdk.data.db.dbJsonMapper

data class TranslationEntity(
    val id: Long,
    var type: Type,
    var hash: String,
    var to: String,
    var show: Boolean,
    var fields: Fields,
) {
    enum class Type {
        /**
         * Card is written and read as the JSON name card rather than the Kotlin constant name.
         */
        @JsonProperty("card")
        Card;

        /**
         * to writes a JSON string literal, so Card becomes "card" with the quotes included. from
         * expects that quoted form, which makes the two methods a matching round-trip pair.
         */
        class Converter {
            fun from(value: String): Type {
                return dbJsonMapper.readValue(value, Type::class.java)
            }

            fun to(value: Type): String {
                return dbJsonMapper.writeValueAsString(value)
            }
        }
    }

    /**
     * The "type" property here lives inside the Fields JSON and is separate from the entity's own
     * Type. Each name selects a subclass, for example "quote" gives Social, "image" gives Gallery
     * and "editorial" gives Text.
     */
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type", include = JsonTypeInfo.As.PROPERTY)
    @JsonSubTypes(
        JsonSubTypes.Type(name = "article", value = Fields.Article::class),
        JsonSubTypes.Type(name = "quote", value = Fields.Social::class),
        JsonSubTypes.Type(name = "image", value = Fields.Gallery::class),
        JsonSubTypes.Type(name = "video", value = Fields.Video::class),
        JsonSubTypes.Type(name = "audio", value = Fields.Audio::class),
        JsonSubTypes.Type(name = "pdf", value = Fields.Pdf::class),
        JsonSubTypes.Type(name = "editorial", value = Fields.Text::class),
        JsonSubTypes.Type(name = "thread", value = Fields.Thread::class),
        JsonSubTypes.Type(name = "rich_text", value = Fields.RichText::class),
    )
    sealed class Fields {
        /**
         * ignoreUnknown lets stored JSON carry keys that this class lacks without failing the
         * read.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Article(
            @JsonProperty("headline")
            val headline: String?,
            @JsonProperty("title")
            val title: String?,
            @JsonProperty("abstract")
            val abstract: String?,
        ) : Fields()

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Social(
            @JsonProperty("headline")
            val headline: String?,
            @JsonProperty("quote")
            val quote: String?,
        ) : Fields()

        /**
         * The JSON keys differ from the Kotlin names here: subHeadline fills abstract and gallery
         * fills captions, a list whose entries may each be null.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Gallery(
            @JsonProperty("headline")
            val headline: String?,
            @JsonProperty("text")
            val text: String?,
            @JsonProperty("subHeadline")
            val abstract: String?,
            @JsonProperty("gallery")
            val captions: List<String?>?,
        ) : Fields()

        /**
         * Video, Audio and Pdf share one shape, with the title key read into caption. Only their
         * discriminator names tell them apart.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Video(
            @JsonProperty("headline")
            val headline: String?,
            @JsonProperty("text")
            val text: String?,
            @JsonProperty("title")
            val caption: String?,
            @JsonProperty("subHeadline")
            val abstract: String?,
        ) : Fields()

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Audio(
            @JsonProperty("headline")
            val headline: String?,
            @JsonProperty("text")
            val text: String?,
            @JsonProperty("title")
            val caption: String?,
            @JsonProperty("subHeadline")
            val abstract: String?,
        ) : Fields()

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Pdf(
            @JsonProperty("headline")
            val headline: String?,
            @JsonProperty("text")
            val text: String?,
            @JsonProperty("title")
            val caption: String?,
            @JsonProperty("subHeadline")
            val abstract: String?,
        ) : Fields()

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Text(
            @JsonProperty("headline")
            val headline: String?,
            @JsonProperty("text")
            val text: String?,
            @JsonProperty("subHeadline")
            val abstract: String?,
        ) : Fields()

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Thread(
            @JsonProperty("title")
            val title: String?,
            @JsonProperty("text")
            val text: String?,
        ) : Fields()

        /**
         * RichText has the same keys as Article but uses the rich_text discriminator, so the two
         * stay distinct on a round-trip.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class RichText(
            @JsonProperty("headline")
            val headline: String?,
            @JsonProperty("title")
            val title: String?,
            @JsonProperty("abstract")
            val abstract: String?,
        ) : Fields()

        class Converter {
            // Reading through the base class lets the "type" key choose the subclass. Writing
            // Thread("A", "B") yields JSON containing "type":"thread", and that output reads back
            // as a Thread.
            fun from(value: String): Fields {
                return dbJsonMapper.readValue(value, Fields::class.java)
            }

            fun to(value: Fields): String {
                return dbJsonMapper.writeValueAsString(value)
            }
        }
    }
}
