/*
 * Models a post's rich-text body as an ordered list of typed blocks that Jackson builds from JSON.
 * Each block's concrete subclass is chosen by its "type" property through the mapping on Block.
 * Nested data classes hold each block's payload, and enums map lowercase JSON strings to their
 * constants.
 */
package io.brasarel.sdk.data.db.tables

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Ties one post, by postId, to its blocks; list order is kept as given, and no check links block
 * ids to the post.
 */
data class RichTextContentTable(
    val postId: Long,
    val blocks: List<Block>
) {
    /**
     * With defaultImpl set to Void, Jackson turns a block whose type id is unknown or missing into
     * null instead of throwing; for example {"type":"video"} gives null, while "image" gives a
     * Gallery, not a single image.
     */
    @JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, defaultImpl = Void::class, property = "type")
    @JsonSubTypes(
        *[
            JsonSubTypes.Type(name = "paragraph", value = Block.Paragraph::class),
            JsonSubTypes.Type(name = "image", value = Block.Gallery::class),
            JsonSubTypes.Type(name = "list", value = Block.List::class),
            JsonSubTypes.Type(name = "checklist", value = Block.CheckList::class),
            JsonSubTypes.Type(name = "delimiter", value = Block.Delimiter::class),
            JsonSubTypes.Type(name = "header", value = Block.Header::class),
            JsonSubTypes.Type(name = "code", value = Block.Code::class),
            JsonSubTypes.Type(name = "quote", value = Block.Quote::class),
            JsonSubTypes.Type(name = "callout", value = Block.Callout::class),
            JsonSubTypes.Type(name = "embedlink", value = Block.Link::class),
            JsonSubTypes.Type(name = "table", value = Block.Table::class)
        ]
    )
    sealed class Block {
        /**
         * Each subclass supplies its own id string; nothing here requires ids to be unique within
         * a post.
         */
        abstract val id: String

        data class List(
            override val id: String,
            @JsonProperty("style") val style: Style,
            @JsonProperty("items") val items: Collection<Element>
        ) : Block() {
            /**
             * Recursive: each entry holds its own items, so nesting depth follows the JSON, and an
             * empty collection ends a branch.
             */
            data class Element(
                @JsonProperty("content") val content: String,
                @JsonProperty("items") val items: Collection<Element>
            )

            /**
             * The constants are read from and written as "unordered" and "ordered", so any other
             * style string fails to map.
             */
            enum class Style {
                @JsonProperty("unordered")
                Unordered,

                @JsonProperty("ordered")
                Ordered
            }
        }

        data class Gallery(
            @JsonProperty("id") override val id: String,
            @JsonProperty("images") val images: Collection<Image>
        ) : Block() {
            /**
             * The image id here is a Long, while the enclosing block's id is a String.
             */
            data class Image(
                @JsonProperty("id") val id: Long,
                @JsonProperty("caption") val caption: String?,
                @JsonProperty("url") val url: String
            )
        }

        /**
         * caption is nullable here, but every field of LinkData except image must be present as a
         * non-null string.
         */
        data class Link(
            override val id: String,
            @JsonProperty("link") val link: LinkData,
            @JsonProperty("caption") val caption: String?
        ) : Block() {
            data class Image(
                @JsonProperty("id") val id: Long,
                @JsonProperty("url") val url: String
            )

            /**
             * A nested Image is optional, so a link preview without a picture still deserializes.
             */
            data class LinkData(
                @JsonProperty("url") val url: String,
                @JsonProperty("title") val title: String,
                @JsonProperty("text") val text: String,
                @JsonProperty("sourceName") val sourceName: String,
                @JsonProperty("image") val image: Image?
            )
        }

        data class Paragraph(
            @JsonProperty("id") override val id: String,
            @JsonProperty("text") val text: String
        ) : Block()

        data class Code(
            @JsonProperty("id") override val id: String,
            @JsonProperty("content") val content: String
        ) : Block()

        /**
         * Each element pairs its text with a checked flag; elements do not nest, unlike
         * List.Element.
         */
        data class CheckList(
            @JsonProperty("id") override val id: String,
            @JsonProperty("items") val items: Collection<Element>
        ) : Block() {
            data class Element(
                @JsonProperty("text") val text: String,
                @JsonProperty("checked") val checked: Boolean
            )
        }

        data class Header(
            @JsonProperty("id") override val id: String,
            @JsonProperty("text") val text: String,
            @JsonProperty("level") val level: Int
        ) : Block()

        data class Quote(
            @JsonProperty("id") override val id: String,
            @JsonProperty("text") val text: String,
            @JsonProperty("caption") val caption: String?,
            @JsonProperty("alignment") val alignment: Alignment
        ) : Block() {
            /**
             * Only "center" and "left" map to constants; the JSON spelling is lowercase while the
             * constants are capitalized.
             */
            enum class Alignment {
                @JsonProperty("center")
                Center,

                @JsonProperty("left")
                Left
            }
        }

        data class Delimiter(
            @JsonProperty("id") override val id: String
        ) : Block()

        data class Callout(
            @JsonProperty("id") override val id: String,
            @JsonProperty("content") val content: String,
            @JsonProperty("icon") val icon: String
        ) : Block()

        /**
         * content is rows of cell strings, and no rule here makes the rows equal in length;
         * withHeadings is only a flag stored with the block.
         */
        data class Table(
            override val id: String,
            val withHeadings: Boolean,
            // Qualified because Block.List shadows the collection type here
            val content: kotlin.collections.List<kotlin.collections.List<String>>
        ) : Block()
    }
}
