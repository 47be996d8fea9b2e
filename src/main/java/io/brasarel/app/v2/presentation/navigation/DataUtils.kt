/*
 * Converts a stored post row into the editor's ordered list of blocks for display. The one public
 * extension branches on the kind of content the post holds. Text, gallery, video, audio and PDF
 * posts get headline, source and abstract blocks when those are not blank, then the body text with
 * HTML formatting cleared, then their media blocks. Article and social posts each become a single
 * composite block, and threads become a topic block. External tags are added last, and two private
 * helpers turn blank or null text into "skip" or ("", false) values.
 */
package io.brasarel.app.v2.presentation.navigation

import androidx.core.net.toUri
import io.brasarel.app.utils.clearHtmlFormatting
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.File
import io.brasarel.editor.api.Image
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.PostTableMedia

/**
 * Returns null for empty or whitespace-only input so the ?.let chains below add no block. For
 * example, "  " gives null, while " a" is returned unchanged with its spaces kept.
 */
private fun ifNotEmpty(it: String) = if (it.isNotBlank()) it else null

/**
 * Builds the blocks in display order. Content blocks come first, in the order each branch adds
 * them, and the tags block, if any, always comes last.
 */
fun PostTable.toBlocks(): List<Block> {
    val blocks: MutableList<Block> = mutableListOf()
    // Capturing the content in a local val lets each branch smart-cast it and read that kind's own
    // fields.
    when (val content = this.content) {
        is PostTableContent.Text -> {
            // The headline is read from the post row itself, not from the content. A null or blank
            // headline adds no block.
            headline?.let {
                ifNotEmpty(it)?.let {
                    blocks.add(Block.Textual.HeadlineTextBlock(it))
                }
            }
            content.source?.let {
                ifNotEmpty(it)?.let { blocks.add(Block.Textual.SourceTextBlock(it)) }
            }
            content.abstract?.let {
                ifNotEmpty(it)?.let { blocks.add(Block.Textual.SubHeadlineTextBlock(it)) }
            }
            // The long text block is added even when the text is null. In that case it holds an
            // empty string after clearing formatting.
            blocks.add(Block.Textual.LongTextBlock(content.text.orEmpty().clearHtmlFormatting()))
        }
        is PostTableContent.Gallery -> {
            headline?.let {
                ifNotEmpty(it)?.let {
                    blocks.add(Block.Textual.HeadlineTextBlock(it))
                }
            }
            content.source?.let {
                ifNotEmpty(it)?.let { blocks.add(Block.Textual.SourceTextBlock(it)) }
            }
            content.abstract?.let {
                ifNotEmpty(it)?.let { blocks.add(Block.Textual.SubHeadlineTextBlock(it)) }
            }
            blocks.add(Block.Textual.LongTextBlock(content.text.orEmpty().clearHtmlFormatting()))
            // Adds one picture block per gallery image, in list order. The index records the
            // image's position, so the third image carries 2. The holder and the description
            // become (text, isNotBlank) pairs.
            content.gallery.forEachIndexed { index, image ->
                blocks.add(
                    Block.PictureBlock(
                        Image.Remote(
                            image.image.url.toUri(),
                            image.image.width,
                            image.image.height,
                            image.image.id,
                        ),
                        image.image.holder.toOptionalText(),
                        image.description.toOptionalText(),
                        index,
                    ),
                )
            }
        }
        is PostTableContent.Video -> {
            headline?.let {
                ifNotEmpty(it)?.let {
                    blocks.add(Block.Textual.HeadlineTextBlock(it))
                }
            }
            content.source?.let {
                ifNotEmpty(it)?.let { blocks.add(Block.Textual.SourceTextBlock(it)) }
            }
            content.abstract?.let {
                ifNotEmpty(it)?.let { blocks.add(Block.Textual.SubHeadlineTextBlock(it)) }
            }
            blocks.add(Block.Textual.LongTextBlock(content.text.orEmpty().clearHtmlFormatting()))
            // The file block is added only when a video is present. Without one, the post ends at
            // its text blocks. The preview image stays null when the content has no preview, and
            // its holder pair is then ("", false).
            content.video?.let {
                // The video file is built with 0L in the slot where the audio branch passes the
                // track's duration.
                val player = File.Video.Remote(it.url.toUri(), 0L, it.id)
                val preview = content.preview?.let {
                    Image.Remote(it.url.toUri(), it.width, it.height, it.id)
                }
                blocks.add(
                    Block.FileBlock(
                        player,
                        preview,
                        content.preview?.holder.toOptionalText(),
                        content.caption.toOptionalText(),
                    ),
                )
            }
        }
        is PostTableContent.Audio -> {
            headline?.let {
                ifNotEmpty(it)?.let {
                    blocks.add(Block.Textual.HeadlineTextBlock(it))
                }
            }
            content.source?.let {
                ifNotEmpty(it)?.let { blocks.add(Block.Textual.SourceTextBlock(it)) }
            }
            content.abstract?.let {
                ifNotEmpty(it)?.let { blocks.add(Block.Textual.SubHeadlineTextBlock(it)) }
            }
            blocks.add(Block.Textual.LongTextBlock(content.text.orEmpty().clearHtmlFormatting()))
            content.audio?.let {
                // Here the second argument is the duration stored with the audio record.
                val player = File.Audio.Remote(it.url.toUri(), it.duration, it.id)
                val preview = content.preview?.let {
                    Image.Remote(it.url.toUri(), it.width, it.height, it.id)
                }
                blocks.add(
                    Block.FileBlock(
                        player,
                        preview,
                        content.preview?.holder.toOptionalText(),
                        content.caption.toOptionalText(),
                    ),
                )
            }
        }
        is PostTableContent.Pdf -> {
            headline?.let {
                ifNotEmpty(it)?.let {
                    blocks.add(Block.Textual.HeadlineTextBlock(it))
                }
            }
            content.source?.let {
                ifNotEmpty(it)?.let { blocks.add(Block.Textual.SourceTextBlock(it)) }
            }
            content.abstract?.let {
                ifNotEmpty(it)?.let { blocks.add(Block.Textual.SubHeadlineTextBlock(it)) }
            }
            blocks.add(Block.Textual.LongTextBlock(content.text.orEmpty().clearHtmlFormatting()))
            content.pdf?.let {
                // The PDF file takes only a URL and an id. The preview and caption are handled the
                // same way as for video and audio.
                val document = File.Pdf.Remote(it.url.toUri(), it.id)
                val preview = content.preview?.let {
                    Image.Remote(it.url.toUri(), it.width, it.height, it.id)
                }
                blocks.add(
                    Block.FileBlock(
                        document,
                        preview,
                        content.preview?.holder.toOptionalText(),
                        content.caption.toOptionalText(),
                    ),
                )
            }
        }
        is PostTableContent.RichTextPost -> {
        }
        is PostTableContent.Thread -> {
            // A thread yields only a topic block, with a null title becoming an empty string. The
            // headline is not used here.
            blocks.add(Block.Textual.TopicTextBlock(content.title.orEmpty()))
        }
        is PostTableContent.Article -> {
            // An article becomes one block. Its abstract and author default to empty strings,
            // while its source, title and URL are passed as they are. The image and its holder
            // pair are present only when the content has an image.
            blocks.add(
                Block.ArticleBlock(
                    headline.toOptionalText(),
                    content.source,
                    content.title,
                    content.abstract.orEmpty(),
                    content.contentAuthor.orEmpty(),
                    content.image?.let { Image.Remote(it.url.toUri(), it.width, it.height, it.id) },
                    content.image?.holder.toOptionalText(),
                    when (content.style) {
                        // Maps the four stored styles one-to-one: Default becomes Standard,
                        // SmallWithText becomes SmallWithIntro, SmallNoText becomes
                        // SmallWithoutIntro, and Big stays Big.
                        PostTableContent.Article.Style.Default -> {
                            Block.ArticleBlock.TeaserStyle.Standard
                        }
                        PostTableContent.Article.Style.SmallWithText -> {
                            Block.ArticleBlock.TeaserStyle.SmallWithIntro
                        }
                        PostTableContent.Article.Style.SmallNoText -> {
                            Block.ArticleBlock.TeaserStyle.SmallWithoutIntro
                        }
                        PostTableContent.Article.Style.Big -> {
                            Block.ArticleBlock.TeaserStyle.Big
                        }
                    },
                    content.url,
                ),
            )
        }
        is PostTableContent.Social -> {
            // A social post becomes one block. The posted value is turned into a string only when
            // present, and null otherwise. The headline, text and person image default to empty,
            // and each attached image becomes a remote image.
            blocks.add(
                Block.SocialBlock(
                    content.url,
                    content.person.name,
                    content.person.handle,
                    content.person.image.orEmpty(),
                    content.posted?.toString(),
                    content.source,
                    headline.orEmpty(),
                    content.text.orEmpty(),
                    content.images.map { Image.Remote(it.url.toUri(), it.width, it.height, it.id) },
                ),
            )
        }
    }
    // Keeps only External tags and maps each to a block tag carrying the same id and name.
    tags.filter { it.type == PostTable.Tag.Type.External }
        .map { Block.Tags.Tag(id = it.id, name = it.name, type = Block.Tags.Tag.Type.External) }
        .let {
            // takeIf yields null for an empty list, so no Tags block is added when there are no
            // External tags. Otherwise exactly one block wraps them all.
            it.takeIf { tags -> tags.isNotEmpty() }?.let(Block::Tags)
        }?.also(blocks::add)
    // Returns the mutable list under its read-only List type.
    return blocks
}

// Pairs the text (empty when null) with whether it has any visible content.
private fun String?.toOptionalText(): Pair<String, Boolean> =
    this.orEmpty() to this.orEmpty().isNotBlank()
