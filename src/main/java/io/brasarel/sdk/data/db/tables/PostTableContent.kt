/*
 * Stores post content in a single Room column as polymorphic JSON, and Jackson picks the concrete
 * subclass from a "type" property. Converter reads a stored string back into the matching subclass
 * and writes any subclass with that same discriminator, both through the shared dbJsonMapper. Each
 * top-level variant ignores JSON properties it does not declare, so extra fields in stored JSON do
 * not stop a row from being read.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.TypeConverter
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import io.brasarel.sdk.data.db.dbJsonMapper
import java.util.Date

/**
 * The "type" property is written when a variant is serialized and read back to choose the class,
 * so renaming a discriminator changes what new rows contain and which class older rows map to.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type"
)
/**
 * Several names differ from their class names: "quote" maps to Social, "image" to Gallery,
 * "editorial" to Text and "post" to RichTextPost.
 */
@JsonSubTypes(
    JsonSubTypes.Type(name = "article", value = PostTableContent.Article::class),
    JsonSubTypes.Type(name = "quote", value = PostTableContent.Social::class),
    JsonSubTypes.Type(name = "image", value = PostTableContent.Gallery::class),
    JsonSubTypes.Type(name = "video", value = PostTableContent.Video::class),
    JsonSubTypes.Type(name = "audio", value = PostTableContent.Audio::class),
    JsonSubTypes.Type(name = "pdf", value = PostTableContent.Pdf::class),
    JsonSubTypes.Type(name = "editorial", value = PostTableContent.Text::class),
    JsonSubTypes.Type(name = "thread", value = PostTableContent.Thread::class),
    JsonSubTypes.Type(name = "post", value = PostTableContent.RichTextPost::class)
)
sealed class PostTableContent {

    /**
     * Only image, abstract, contentAuthor and contentReadTime are nullable here; source, title,
     * url and style are declared non-null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Article(
        @JsonProperty("source") val source: String,
        @JsonProperty("image") val image: PostTableMedia.Image?,
        @JsonProperty("title") val title: String,
        @JsonProperty("abstract") val abstract: String?,
        @JsonProperty("url") val url: String,
        @JsonProperty("style") val style: Style,
        @JsonProperty("content_author") val contentAuthor: String?,
        @JsonProperty("content_read_time") val contentReadTime: Int?
    ): PostTableContent() {
        /**
         * Each constant's JSON value is the same as its constant name, so renaming a constant
         * without keeping the annotation value would change the stored form.
         */
        enum class Style {
            @JsonProperty("Default") Default,
            @JsonProperty("SmallWithText") SmallWithText,
            @JsonProperty("SmallNoText") SmallNoText,
            @JsonProperty("Big") Big
        }
    }


    /**
     * Social holds a single optional image and a separate required images list, plus an optional
     * posted date.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Social(
        @JsonProperty("posted") val posted: Date?,
        @JsonProperty("source") val source: String,
        @JsonProperty("image") val image: PostTableMedia.Image?,
        @JsonProperty("text") val text: String?,
        @JsonProperty("person") val person: Person,
        @JsonProperty("url") val url: String = "",
        @JsonProperty("images") val images: List<PostTableMedia.Image>
    ) : PostTableContent() {
        data class Person(
            @JsonProperty("name") val name: String,
            @JsonProperty("handle") val handle: String,
            @JsonProperty("image") val image: String?
        )
    }

    /**
     * Has the same fields as Article except url, and uses its own Style enum rather than
     * Article's.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class RichTextPost(
        @JsonProperty("source") val source: String,
        @JsonProperty("image") val image: PostTableMedia.Image?,
        @JsonProperty("title") val title: String,
        @JsonProperty("abstract") val abstract: String?,
        @JsonProperty("style") val style: Style,
        @JsonProperty("content_author") val contentAuthor: String?,
        @JsonProperty("content_read_time") val contentReadTime: Int?
    ) : PostTableContent() {

        /**
         * This is a distinct type from Article.Style even though its constants match, so a value
         * of one cannot be assigned to the other.
         */
        enum class Style {
            @JsonProperty("Default") Default,
            @JsonProperty("SmallWithText") SmallWithText,
            @JsonProperty("SmallNoText") SmallNoText,
            @JsonProperty("Big") Big
        }
    }

    /**
     * Audio, Video and Pdf have the same shape and differ only in the type of their media field,
     * which, like every other field here, is nullable.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Audio(
        @JsonProperty("source") val source: String?,
        @JsonProperty("text") val text: String?,
        @JsonProperty("abstract") val abstract: String?,
        @JsonProperty("audio") val audio: PostTableMedia.Audio?,
        @JsonProperty("preview") val preview: PostTableMedia.Image?,
        @JsonProperty("caption") val caption: String?
    ) : PostTableContent()

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Video(
        @JsonProperty("source") val source: String?,
        @JsonProperty("text") val text: String?,
        @JsonProperty("abstract") val abstract: String?,
        @JsonProperty("video") val video: PostTableMedia.Video?,
        @JsonProperty("preview") val preview: PostTableMedia.Image?,
        @JsonProperty("caption") val caption: String?
    ) : PostTableContent()

    /**
     * Each Page must carry an image, while its description may be null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Gallery(
        @JsonProperty("source") val source: String?,
        @JsonProperty("text") val text: String?,
        @JsonProperty("abstract") val abstract: String?,
        @JsonProperty("gallery") val gallery: List<Page>
    ) : PostTableContent() {
        data class Page(
            @JsonProperty("description") val description: String?,
            @JsonProperty("image") val image: PostTableMedia.Image
        )
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Pdf(
        @JsonProperty("source") val source: String?,
        @JsonProperty("text") val text: String?,
        @JsonProperty("abstract") val abstract: String?,
        @JsonProperty("pdf") val pdf: PostTableMedia.Pdf?,
        @JsonProperty("preview") val preview: PostTableMedia.Image?,
        @JsonProperty("caption") val caption: String?
    ): PostTableContent()

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Text(
        @JsonProperty("source") val source: String?,
        @JsonProperty("text") val text: String?,
        @JsonProperty("abstract") val abstract: String?
    ) : PostTableContent()

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Thread(
        @JsonProperty("title") val title: String?,
        @JsonProperty("text") val text: String?
    ) : PostTableContent()

    /**
     * Room calls these two methods to convert the column, and each one must be the inverse of the
     * other so that content survives a save and load unchanged.
     */
    class Converter {
        @TypeConverter
        fun from(value: String): PostTableContent {
            // Reading against the sealed base class makes Jackson use the "type" property to
            // choose the concrete subclass.
            return dbJsonMapper.readValue(value, PostTableContent::class.java)
        }

        @TypeConverter
        fun to(value: PostTableContent): String {
            // The type annotation on the base class also applies to each subclass, so the written
            // JSON includes the "type" property that from needs.
            return dbJsonMapper.writeValueAsString(value)
        }
    }
}
