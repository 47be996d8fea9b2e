/*
 * Tests the editor's draft rules. type() picks the DraftType that a list of blocks fits, and
 * isValidPost checks a post's content and length limits. Draft is expected to list its blocks in
 * display order whatever order they were set in.
 */
package io.brasarel.editor

import android.net.Uri
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.DraftType
import io.brasarel.editor.api.File
import io.brasarel.editor.api.Image
import io.brasarel.editor.api.isValidPost
import io.brasarel.editor.api.type
import io.brasarel.editor.ui.Draft
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DraftRulesTest {

    private val uri = Uri.parse("content://media/1")
    private val text = Block.Textual.LongTextBlock("Hello")
    /**
     * Position 0 matches the Picture(0) key under which the ordering test stores this block.
     */
    private val picture = Block.PictureBlock(Image.Local(uri, 4, 3, 10, "a.jpg"), position = 0)
    private val video = Block.FileBlock(File.Video.Local(uri, 1000, 10, "v.mp4"))
    private val audio = Block.FileBlock(File.Audio.Local(uri, 1000, 10, "a.mp3"))
    private val article = Block.ArticleBlock(source = "Src", title = "Title", url = "https://e.example/a")
    private val tags = Block.Tags(emptyList())

    @Test
    fun typeIsTheFirstDraftTypeThatTakesEveryBlock() {
        // Each list is expected to get the first type whose rules accept all of its blocks. For
        // example, a headline with text and tags gives Editorial, and text with a picture gives
        // Gallery.
        assertEquals(DraftType.Editorial, listOf(Block.Textual.HeadlineTextBlock("H"), text, tags).type())
        assertEquals(DraftType.Gallery, listOf(text, picture).type())
        assertEquals(DraftType.Video, listOf(video, text).type())
        assertEquals(DraftType.Audio, listOf(audio).type())
        assertEquals(DraftType.Topic, listOf(Block.Textual.TopicTextBlock("T"), tags).type())
        assertEquals(DraftType.Article, listOf(article, tags).type())
        // Blocks that no type takes together, and no blocks at all.
        assertEquals(DraftType.None, listOf(Block.Textual.TopicTextBlock("T"), text).type())
        assertEquals(DraftType.None, listOf(video, picture).type())
        // An empty list fits no type and gives None.
        assertEquals(DraftType.None, emptyList<Block>().type())
    }

    @Test
    fun aPostIsValidWithItsContentAndWithinTheLimits() {
        assertTrue(isValidPost(listOf(text)))
        // The limits, traced from the cases below, are 20,000 characters for long text, 240 for a
        // topic, 360 for a headline and 300 for a picture caption; one character more fails.
        assertTrue(isValidPost(listOf(Block.Textual.LongTextBlock("x".repeat(20000)))))
        // Empty text is valid next to a picture, but text of only spaces next to only tags is not,
        // so the test expects some non-blank content.
        assertTrue(isValidPost(listOf(picture, Block.Textual.LongTextBlock(""))))
        assertTrue(isValidPost(listOf(article, tags)))

        assertFalse(isValidPost(emptyList()))
        assertFalse(isValidPost(listOf(Block.Textual.LongTextBlock("  "), tags)))
        assertFalse(isValidPost(listOf(Block.Textual.LongTextBlock("x".repeat(20001)))))
        assertFalse(isValidPost(listOf(Block.Textual.TopicTextBlock("x".repeat(241)))))
        assertFalse(isValidPost(listOf(text, Block.Textual.HeadlineTextBlock("x".repeat(361)))))
        // The caption is a pair whose first part is the text measured against the 300-character
        // limit.
        assertFalse(isValidPost(listOf(picture.copy(caption = "x".repeat(301) to true))))
        assertFalse(isValidPost(listOf(article.copy(title = " "))))
        // Video and picture together fit no type, and such a post is expected to be invalid.
        assertFalse(isValidPost(listOf(video, picture)))
    }

    @Test
    fun draftBlocksComeInDisplayOrderWhateverOrderTheyWereSet() {
        val draft = Draft()
        // Blocks are set out of display order here: the second picture comes first and the
        // headline comes after the text.
        draft[Block.Key.Picture(1)] = picture.copy(position = 1)
        draft[Block.Key.Text] = text
        draft[Block.Key.Picture(0)] = picture
        draft[Block.Key.Headline] = Block.Textual.HeadlineTextBlock("H")
        draft[Block.Key.Source] = Block.Textual.SourceTextBlock("S")
        // Only reading Tags, without ever setting it, is expected to add a Tags block to blocks.
        draft.Tags
        // Expected display order: source, headline, text, tags, then the pictures by their index.
        assertEquals(
            listOf(Block.Key.Source, Block.Key.Headline, Block.Key.Text, Block.Key.Tags,
                Block.Key.Picture(0), Block.Key.Picture(1)),
            draft.blocks.map { it.key }
        )
    }
}
