/*
 * Maps JSON content blocks onto Kotlin objects for Jackson. A "type" string in each block picks
 * one nested subclass of the sealed RichTextBlockBean. That subclass reads the block's "id" and a
 * "data" object whose shape is given by its own nested Data class. Further nested classes describe
 * list entries, gallery items, links and images inside that data.
 */
package io.brasarel.sdk.data.api.beans.posts.content

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Jackson picks the subclass by matching the "type" property against the names below. Because
 * defaultImpl is Void, a block with an unlisted type is read as null instead of failing, so a list
 * of blocks can hold null entries.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = Void::class)
@JsonSubTypes(
        JsonSubTypes.Type(value = RichTextBlockBean.ParagraphBlockBean::class, name = "paragraph"),
        JsonSubTypes.Type(value = RichTextBlockBean.GalleryBlockBean::class, name = "image"),
        JsonSubTypes.Type(value = RichTextBlockBean.ListBlockBean::class, name = "list"),
        JsonSubTypes.Type(value = RichTextBlockBean.CheckListBlockBean::class, name = "checklist"),
        JsonSubTypes.Type(value = RichTextBlockBean.DelimiterClockBean::class, name = "delimiter"),
        JsonSubTypes.Type(value = RichTextBlockBean.HeaderBlockBean::class, name = "header"),
        JsonSubTypes.Type(value = RichTextBlockBean.CodeBlockBean::class, name = "code"),
        JsonSubTypes.Type(value = RichTextBlockBean.QuoteBlockBean::class, name = "quote"),
        JsonSubTypes.Type(value = RichTextBlockBean.CalloutBlockBean::class, name = "callout"),
        JsonSubTypes.Type(value = RichTextBlockBean.EmbedLinkBlockBean::class, name = "embedlink"),
        JsonSubTypes.Type(value = RichTextBlockBean.TableBlockBean::class, name = "table")
)
/**
 * Sealed, so a when over a block can cover every subclass without an else branch. The subclasses
 * are plain classes rather than data classes, so two blocks are equal only when they are the same
 * instance.
 */
sealed class RichTextBlockBean {
    /**
     * Every subclass binds this to the JSON "id" as a non-null String, so a block with an absent
     * or null id fails to construct.
     */
    abstract val id : String


    class ParagraphBlockBean(@JsonProperty("id") override val id : String,
                             @JsonProperty("data") val data : Data?
                             ) : RichTextBlockBean() {
        data class Data (
                @JsonProperty("text") val text : String?
        )
    }

    /**
     * Chosen by the type name "image". Each of its items pairs an optional caption with an
     * optional image id and url.
     */
    class GalleryBlockBean(@JsonProperty("id") override val id : String,
                           @JsonProperty("data") val data : Data?
    ) : RichTextBlockBean() {
        data class Data (
                @JsonProperty("items") val items : List<Item>?
        )

        data class Image (
                @JsonProperty("id") val id : Long?,
                @JsonProperty("url") val url : String?
        )

        data class Item (
                @JsonProperty("caption") val caption : String?,
                @JsonProperty("image") val image : Image?
        )
    }


    class ListBlockBean(@JsonProperty("id") override val id : String,
                        @JsonProperty("data") val data : Data?
    ) : RichTextBlockBean() {
        data class Data (
                @JsonProperty("style") val style : Style?,
                @JsonProperty("items") val items : List<Element>?
        )

        /**
         * Recursive: items holds further Element values, so a list can nest to any depth, one
         * level for each inner items list.
         */
        data class Element (
                @JsonProperty("content") val content : String?,
                @JsonProperty("items") val items : List<Element>?
        )

        /**
         * Only the lowercase strings "unordered" and "ordered" map to these constants.
         */
        enum class Style {

            @JsonProperty("unordered")
            Unordered,

            @JsonProperty("ordered")
            Ordered
        }
    }


    class CheckListBlockBean(@JsonProperty("id") override val id : String,
                        @JsonProperty("data") val data : Data?
    ) : RichTextBlockBean() {
        data class Data (
                @JsonProperty("items") val items : List<Element>?
        )

        data class Element (
                @JsonProperty("text") val text: String?,
                @JsonProperty("checked") val checked: Boolean?
        )
    }

    class DelimiterClockBean(@JsonProperty("id") override val id: String,
                             @JsonProperty("data") val data: Data?
    ) : RichTextBlockBean() {
        /**
         * Has no properties, so a delimiter keeps nothing from its data except whether data was
         * null.
         */
        class Data
    }

    class HeaderBlockBean(@JsonProperty("id") override val id: String,
                                      @JsonProperty("data") val data: Data?
    ) : RichTextBlockBean() {
        data class Data(
                @JsonProperty("text") val text: String?,
                @JsonProperty("level") val level: Int?
        )
    }

    class CodeBlockBean(@JsonProperty("id") override val id: String,
                        @JsonProperty("data") val data: Data?
    ) : RichTextBlockBean() {
        data class Data (
                @JsonProperty("code") val code: String?
        )
    }

    class QuoteBlockBean(@JsonProperty("id") override val id: String,
                         @JsonProperty("data") val data: Data?
    ) : RichTextBlockBean() {
        data class Data(
                @JsonProperty("text") val text: String?,
                @JsonProperty("caption") val caption: String?,
                @JsonProperty("alignment") val alignment: Alignment?
        )

        /**
         * Only "center" and "left" map to constants here.
         */
        enum class Alignment {
            @JsonProperty("center")
            Center,

            @JsonProperty("left")
            Left
        }
    }


    class CalloutBlockBean(@JsonProperty("id") override val id: String,
                         @JsonProperty("data") val data: Data?
    ) : RichTextBlockBean() {
        data class Data(
                @JsonProperty("text") val content: String?,
                @JsonProperty("icon") val icon : String?
        )
    }

    class EmbedLinkBlockBean(@JsonProperty("id") override val id: String,
                           @JsonProperty("data") val data: Data?
    ) : RichTextBlockBean() {
        data class Data (
                @JsonProperty("link") val link: LinkData?,
                @JsonProperty("caption") val caption: String?
        )

        /**
         * Same fields as GalleryBlockBean.Image but a separate type, so a value of one cannot be
         * passed where the other is expected.
         */
        data class Image(
                @JsonProperty("id") val id: Long?,
                @JsonProperty("url") val url: String?
        )

        data class LinkData(
                @JsonProperty("url") val url: String?,
                @JsonProperty("title") val title: String?,
                @JsonProperty("text") val text: String?,
                @JsonProperty("sourceName") val sourceName: String?
        ) {
            /**
             * Declared outside the constructor, so it starts null and is left out of LinkData's
             * equals, hashCode, toString and copy. The private setter limits writes to LinkData
             * itself.
             */
            @JsonProperty("image")
            var image : Image? = null
                private set
        }
    }


    /**
     * Unlike the other blocks, data and its fields are non-null here. A table whose data or
     * content is absent or null fails to construct instead of yielding an empty table.
     */
    class TableBlockBean(@JsonProperty("id") override val id: String,
                        @JsonProperty("data") val data: Data
    ) : RichTextBlockBean() {
        data class Data (
                @JsonProperty("withHeadings") val withHeadings: Boolean,
                @JsonProperty("content") val content: List<List<String>>
        )
    }
}
