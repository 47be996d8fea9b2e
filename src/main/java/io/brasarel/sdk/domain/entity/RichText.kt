/*
 * Models a post's rich-text body as an ordered list of typed blocks tied to a PostId. Block is
 * sealed, so every subtype exposes a BlockId and a when over Block can be exhaustive. Each subtype
 * is an immutable data class holding only its kind's fields, with nested types for list items,
 * checklist entries, link previews and gallery images.
 */
package io.brasarel.sdk.domain.entity

data class RichText(
    val postId: PostId,
    val blocks: List<Block>,
) {
    /**
     * Because Block is sealed, adding a subtype breaks every exhaustive when over Block until that
     * when handles the new case.
     */
    sealed class Block {
        abstract val id: BlockId

        data class Header(
            override val id: BlockId,
            val text: String,
            val level: Int,
        ) : Block()

        data class Paragraph(
            override val id: BlockId,
            val text: String,
        ) : Block()

        /**
         * Naming this class List shadows kotlin.collections.List inside Block, so fields here and
         * in sibling classes spell out the full name.
         */
        data class List(
            override val id: BlockId,
            val style: Style,
            val items: kotlin.collections.List<Element>,
        ) : Block() {

            enum class Style {
                Unordered, Ordered
            }

            /**
             * Elements nest through their own items, so a list can be any depth; an element with
             * empty items has no children.
             */
            data class Element(
                val content: String,
                val items: kotlin.collections.List<Element>,
            )

        }

        data class Callout(
            override val id: BlockId,
            val content: String,
            val icon: String,
        ) : Block()

        data class CheckList(
            override val id: BlockId,
            val items: kotlin.collections.List<Element>,
        ) : Block() {

            data class Element(
                val text: String,
                val checked: Boolean,
            )
        }

        data class Quote(
            override val id: BlockId,
            val text: String,
            val caption: String?,
            val alignment: Alignment,
        ) : Block() {

            enum class Alignment {
                Center,
                Left,
            }
        }

        data class Code(
            override val id: BlockId,
            val content: String,
        ) : Block()

        data class Delimiter(
            override val id: BlockId,
        ) : Block()

        data class Link(
            override val id: BlockId,
            val link: LinkData,
            val caption: String?,
        ) : Block() {
            data class LinkData(
                val url: String,
                val title: String,
                val text: String,
                val sourceName: String,
                val image: Image?,
            )

            data class Image(
                val id: ImageId,
                val url: String,
            )
        }

        data class Gallery(
            override val id: BlockId,
            val images: kotlin.collections.List<Image>,
        ) : Block() {
            data class Image(
                val id: ImageId,
                val url: String,
                val caption: String?,
            )
        }

        /**
         * Each inner list is one row of cell strings, and nothing here forces rows to share a
         * length.
         */
        data class Table(
            override val id: BlockId,
            val withHeadings: Boolean,
            val content: kotlin.collections.List<kotlin.collections.List<String>>,
        ) : Block()
    }
}
