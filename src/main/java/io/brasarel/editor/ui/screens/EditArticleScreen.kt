/*
 * Provides the Compose screen for editing the article block of a post draft. EditArticleScreen
 * looks up that block in the view model's draft and goes back if it is missing. Otherwise it shows
 * a toolbar above Content. Content keeps an edited copy in local state, and every input, the image
 * picker, the teaser style dialog and the image menu replace that copy through copy. Nothing
 * reaches the draft until Save passes the edited block back, which EditArticleScreen stores under
 * the article key before navigating back.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import arrow.optics.copy
import io.brasarel.components.utils.onClick
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.Image as EditorImage
import io.brasarel.editor.api.isValidPost
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.PostEditorViewModel
import io.brasarel.editor.ui.components.CenteredToolbar
import io.brasarel.editor.ui.components.PictureField
import io.brasarel.editor.ui.components.RoundedProgressButton
import io.brasarel.editor.ui.components.ToolbarButton
import io.brasarel.editor.ui.components.ToolbarTitle
import io.brasarel.editor.ui.content.blocks.article.ArticleEditorDialogImageOptions
import io.brasarel.editor.ui.content.blocks.article.articleTeaserOptions
import io.brasarel.editor.ui.content.blocks.text.TextualBlock
import io.brasarel.editor.ui.theme.TextInputSettings
import io.brasarel.editor.ui.utils.pickImageAttachment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
private fun Content(
    block: Block.ArticleBlock,
    onSave: (article: Block.ArticleBlock) -> Unit
) {
    val scope = rememberCoroutineScope()
    // The state is seeded once per composition, because remember has no keys, so a different block
    // passed in later does not reset the edit. Each change below swaps in a whole new value, which
    // triggers recomposition.
    var article = remember { mutableStateOf(block.copy { }) }
    val requester = remember { FocusRequester() }

    val pickImage = pickImageAttachment { picture ->
        article.value = article.value.copy(
            teaser = EditorImage.Local(
                uri = picture.uri,
                width = picture.width,
                height = picture.height,
                size = picture.size,
                name = picture.name
            )
        )
    }

    // The dialog starts on the current teaser style, and choosing a style writes it back into the
    // article. setDialogVisible is the only way the Teaser menu option opens it.
    val (teaserStyleDialog, setDialogVisible) = articleTeaserOptions(article.value.teaserStyle) {
        article.value = article.value.copy(teaserStyle = it)
    }
    // The dialog content must be invoked during composition, or nothing would be shown when
    // setDialogVisible(true) is called.
    teaserStyleDialog()

    val onOptionSelected: (ArticleEditorDialogImageOptions) -> Unit = { option ->
        when (option) {
            ArticleEditorDialogImageOptions.Delete -> {
                // Clearing the teaser removes the PictureField below, because it is only composed
                // while a teaser exists.
                article.value = article.value.copy(teaser = null)
            }

            ArticleEditorDialogImageOptions.Replace -> {
                pickImage()
            }

            ArticleEditorDialogImageOptions.Copyright -> {
                // Runs in the composition's scope because delay suspends, and the scope cancels
                // the job if Content leaves the composition.
                scope.launch {
                    article.value = article.value.copy(
                        teaserCopyright = article.value.teaserCopyright.let {
                            // teaserCopyright is a pair, and only its Boolean second part is
                            // flipped. The text in the first part is kept, so toggling twice
                            // restores the earlier state.
                            it.copy(second = !it.second)
                        }
                    )
                    // Wait briefly before focusing the copyright input
                    delay(100)
                    requester.requestFocus()
                }
            }

            is ArticleEditorDialogImageOptions.Teaser -> {
                setDialogVisible(true)
            }

            else -> {
                // Nothing
            }
        }
    }

    // The inner column takes weight 1F of the full height and scrolls on its own, so the bottom
    // action bar stays pinned at the bottom.
    Column(
        modifier = Modifier
        .fillMaxSize()
        .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Hero
            val teaser = article.value.teaser
            if (teaser != null) {
                // Menu entries depend on the current teaser style. Each selection goes through
                // onOptionSelected above.
                PictureField(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp).padding(),
                    uri = teaser.uri,
                    ratio = teaser.ratio,
                    focusRequester = requester,
                    rightHolder = article.value.teaserCopyright,
                    onRightHolderChanged = { value ->
                        article.value = article.value.copy(teaserCopyright = value)
                    },
                    menuItems = ArticleEditorDialogImageOptions.values(article.value.teaserStyle),
                    menuCallback = onOptionSelected
                )
            }
            //Source
            val source = article.value.source
            // Each text field gets its own remembered FocusRequester, so the requester survives
            // recomposition.
            val requesterSource = remember { FocusRequester() }
            TextualBlock(
                value = source,
                inputSettings = TextInputSettings.ArticleSource,
                focus = requesterSource
            ) { value ->
                article.value = article.value.copy(source = value)
            }

            //Header
            val header = article.value.title
            val requesterHeader = remember { FocusRequester() }
            TextualBlock(
                value = header,
                inputSettings = TextInputSettings.ArticleTitle,
                focus = requesterHeader
            ) { value ->
                article.value = article.value.copy(title = value)
            }

            //Abstract
            val abstract = article.value.abstract
            val requesterAbstract = remember { FocusRequester() }
            TextualBlock(
                value = abstract,
                inputSettings = TextInputSettings.ArticleAbstract,
                focus = requesterAbstract
            ) { value ->
                article.value = article.value.copy(abstract = value)
            }

            //Link
            val link = article.value.url
            val requesterLink = remember { FocusRequester() }
            // The link is shown read-only. enabled is false and the change callback is empty, so
            // url is never edited here.
            TextualBlock(
                value = link,
                inputSettings = TextInputSettings.ArticleLink,
                focus = requesterLink,
                enabled = false
            ) { }
        }

        Surface(elevation = 8.dp) {
            Row(
                modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(58.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onClick comes from the project's utilities, with 24.dp passed as its first
                // argument. A click opens the same picker as the Replace menu option.
                Image(
                    modifier = Modifier
                    .size(48.dp)
                    .onClick(24.dp) { pickImage() },
                    painter = painterResource(R.drawable.ic_editor_action_add_image),
                    contentDescription = "Add Image",
                    contentScale = ContentScale.Inside
                )
                Spacer(
                    modifier = Modifier.weight(1F)
                )
                val isUpdateValid = isValidPost(
                    listOf(
                        article.value.copy(
                            teaserCopyright = "" to false
                        )
                    )
                )
                // inProgress is fixed at false, so the button never shows progress on this screen.
                RoundedProgressButton(
                    title = stringResource(R.string.label_save),
                    enabled = isUpdateValid,
                    inProgress = false
                ) {
                    onSave.invoke(article.value)
                }
            }
        }
    }
}

@Composable
public fun EditArticleScreen(
    navController: NavController,
    vm: PostEditorViewModel
) {
    // The draft lookup is remembered. If there is no entry under the article key, or the entry is
    // not an ArticleBlock, the screen pops itself and returns before emitting any UI.
    val block = remember {
        vm.draft.content[Block.Key.Article] as? Block.ArticleBlock
    } ?: kotlin.run {
        navController.popBackStack()
        return
    }

    Column(
        modifier = Modifier
        .fillMaxSize()
        .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The start slot is empty, and the back button sits in the end slot. Going back this way
        // discards unsaved edits, because only Save writes to the draft.
        CenteredToolbar(title = { ToolbarTitle(R.string.editor_option_edit_link) }, startContent = { }, endContent = {
            ToolbarButton(R.string.editor_back, R.drawable.ic_editor_link_arrow_left) {
                navController.popBackStack()
            }
        }
        )
        Content(block = block) {
            // Replaces the draft's article entry with the edited block, then leaves the screen.
            vm.draft.set(Block.Key.Article, it)
            navController.popBackStack()

        }
    }
}
