/*
 * Shows a draft's blocks as a vertically scrolling list and can move the user to one block on
 * request. Each entry of draft.blocks is drawn by the editor for its block type, and every edit
 * writes a changed copy back into the draft under the same key, or removes that key. A change of
 * the focus request starts one pass that finds the matching block by its key, scrolls to it,
 * focuses its field and then shows the soft keyboard. Fields of one block kind share a single
 * FocusRequester, which is created the first time such a block is drawn and found again by name
 * during that pass.
 */
package io.brasarel.editor.ui.content

import android.util.Log
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.Image
import io.brasarel.editor.ui.Draft
import io.brasarel.editor.ui.PostEditorEvent
import io.brasarel.editor.ui.components.FileField
import io.brasarel.editor.ui.content.blocks.article.ArticleItem
import io.brasarel.editor.ui.content.blocks.gallery.GalleryItem
import io.brasarel.editor.ui.content.blocks.social.SocialItem
import io.brasarel.editor.ui.content.blocks.tags.TagsBlock
import io.brasarel.editor.ui.content.blocks.text.TextualBlock
import io.brasarel.editor.ui.theme.TextInputSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The request parameter only drives the scroll-and-focus pass; addTags is handed unchanged to the
 * tags block.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BlockList(
    modifier: Modifier = Modifier,
    draft: Draft,
    navController: NavController,
    request: PostEditorEvent.FocusRequest?,
    addTags: () -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    val keyboardController = LocalSoftwareKeyboardController.current
    // Kept across recompositions so a requester attached while drawing an item is the same object
    // that the focus pass later looks up by the same name.
    val focusRequesters = remember { mutableMapOf<String, FocusRequester>() }

    fun focusRequester(key: String): FocusRequester {
        // Creates the requester on first use, so a name exists in the map only after a block of
        // that kind has been composed.
        return focusRequesters.getOrPut(key) { FocusRequester() }
    }

    // Read on each composition; the effect below sees the list from the composition that started
    // it.
    val content = draft.blocks

    // Runs on every recomposition, not only when the request changes.
    Log.d("BlockList", request.toString())
    // Restarts only when request changes by equality, so sending an equal request again does not
    // start another pass.
    LaunchedEffect(request) {
        // Each request becomes the name of a focus requester and the block key to search for, for
        // example Headline gives "headline" and Block.Key.Headline.
        val (requestKey, editorKey) = when (request) {
            // A null request means there is nothing to focus.
            null -> return@LaunchedEffect
            PostEditorEvent.FocusRequest.Topic -> "topic" to Block.Key.Topic
            PostEditorEvent.FocusRequest.Source -> "source" to Block.Key.Source
            PostEditorEvent.FocusRequest.Headline -> "headline" to Block.Key.Headline
            PostEditorEvent.FocusRequest.SubHeading -> "sub-headline" to Block.Key.SubHeadline
            PostEditorEvent.FocusRequest.Text -> "text" to Block.Key.Text
            PostEditorEvent.FocusRequest.ArticleComment -> "article-comment" to Block.Key.Article
            PostEditorEvent.FocusRequest.SocialComment -> "social-comment" to Block.Key.Social
            PostEditorEvent.FocusRequest.File -> "file" to Block.Key.File
            is PostEditorEvent.FocusRequest.GalleryImage -> "picture" to Block.Key.Picture(request.position )
        }

        // draft.blocks is also the item order of the LazyColumn, so this index is the list
        // position. It is -1 when no block has that key, and then nothing happens.
        val index = content.indexOfFirst { it.key == editorKey }

        if (index >= 0) {
            Log.d("BlockList", "$requestKey->$editorKey->$index")
            // Launched in the remembered scope rather than the effect's own, so a new request does
            // not cancel a pass that is still running; it stops only when BlockList leaves the
            // composition.
            coroutineScope.launch {
                // Let the list settle before scrolling, focusing and showing the keyboard
                delay(200)
                // With the headline at position 1, this scrolls to item 1, so its field is
                // composed and its requester is attached before focus is asked for.
                lazyListState.scrollToItem(index)
                delay(200)
                // If no requester was ever created under that name, the lookup gives null and no
                // focus is requested.
                focusRequesters[requestKey]?.requestFocus()
                delay(100)
                // About 500 ms after the pass starts; the controller can be null, and then no
                // keyboard is shown.
                keyboardController?.show()
            }

        }
    }

    LazyColumn(
        modifier = modifier,
        state = lazyListState,
    ) {
        // Items are identified only by their position, which matches the index found by the focus
        // pass.
        items(content.size) { index ->
            val (key, block) = content[index]
            // Every edit callback replaces the block under its own key with a copy, so the block's
            // place in the list stays the same; a block type not handled here takes up an empty
            // item.
            when (block) {
                is Block.Textual.SourceTextBlock -> TextualBlock(
                    value = block.text,
                    inputSettings = TextInputSettings.Source,
                    focus = focusRequester("source"),
                ) { draft[key] = block.copy(it) }

                is Block.Textual.HeadlineTextBlock -> TextualBlock(
                    value = block.text,
                    inputSettings = TextInputSettings.Headline,
                    focus = focusRequester("headline"),
                ) { draft[key] = block.copy(it) }

                is Block.Textual.LongTextBlock -> TextualBlock(
                    value = block.text,
                    inputSettings = TextInputSettings.Text,
                    focus = focusRequester("text"),
                ) { draft[key] = block.copy(it) }

                is Block.Textual.SubHeadlineTextBlock -> TextualBlock(
                    value = block.text,
                    inputSettings = TextInputSettings.SubHeading,
                    focus = focusRequester("sub-headline"),
                ) { draft[key] = block.copy(it) }

                is Block.Textual.TopicTextBlock -> TextualBlock(
                    value = block.text,
                    inputSettings = TextInputSettings.Topic,
                    focus = focusRequester("topic"),
                ) { draft[key] = block.copy(it) }

                is Block.PictureBlock -> GalleryItem(
                    uri = block.image.uri,
                    ratio = block.image.ratio,
                    caption = block.caption,
                    copyright = block.rightHolder,
                    onImageChanged = { picture ->
                        draft[key] = block.copy(
                            image = Image.Local(
                                uri = picture.uri,
                                width = picture.width,
                                height = picture.height,
                                size = picture.size,
                                name = picture.name,
                            )
                        )
                    },
                    onCaptionChanged = { draft[key] = block.copy(caption = it) },
                    onCopyrightChanged = { draft[key] = block.copy(rightHolder = it) },
                    onDelete = { draft.remove(key) },
                )

                is Block.FileBlock -> FileField(
                    block = block,
                    onUpdated = { draft[key] = it },
                    onDelete = { draft.remove(key) },
                )

                is Block.ArticleBlock -> ArticleItem(
                    navController = navController,
                    block = block,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    focusRequester = focusRequester("article-comment"),
                    onChanged = { draft[key] = it },
                )

                is Block.SocialBlock -> SocialItem(
                    block = block,
                    navController = navController,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    focusRequester = focusRequester("social-comment"),
                    onUpdated = { draft[key] = it },
                )

                is Block.Tags -> TagsBlock(
                    tags = block.tags,
                    addTags = { addTags() },
                )

                else -> {}
            }
        }
    }
}
