/*
 * Shows a full-screen dialog for choosing the tags of a post. A search field writes its query into
 * the view model, and a list shows one checkbox row per tag from the model. Scrolling to the last
 * row asks the model for more tags. Ticks are kept in a local snapshot map seeded from the model's
 * selected tags. Done writes that map back to the model, while Back hands the model its own
 * current selection, so the local edits are dropped. selectTagsScreen puts the screen inside
 * baseDialog, which supplies the dismiss callback.
 */
package io.brasarel.editor.ui.screens

import android.util.Log
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.brasarel.components.AppFonts
import io.brasarel.components.text.BaseTextField
import io.brasarel.components.utils.onClick
import io.brasarel.editor.api.Block
import io.brasarel.editor.ui.PostEditorViewModel
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Typography
import io.brasarel.editor.ui.components.dialog.baseDialog

@Composable
private fun SelectTagsScreen(
    dismiss: () -> Unit,
    model: PostEditorViewModel
) {
    val tagSearch by model.tagSearch.collectAsState()
    // The initial pair is an empty list with false, and false makes TagsList show its loading
    // item. So before the first emission the dialog shows only a spinner.
    val tags by model.tags.collectAsState(listOf<Block.Tags.Tag>() to false)
    // The map is created once and then changed in place by TagsList. Ticks therefore stay local to
    // the dialog until save copies them into the model.
    val checked = remember {
        derivedStateOf {
            mutableStateMapOf<Long, Block.Tags.Tag>().apply {
                putAll(model.selectedTags.value)
            }
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each button is a Triple of label, a boolean and the click action. Back discards the
        // ticks and Done commits them, and both then close the dialog.
        DialogToolbar(
            title = stringResource(R.string.editor_action_add_tags),
            startButton = Triple(
                stringResource(R.string.editor_actions_popup_back),
                true
            ) { cancel(model, dismiss) },
            endButton = Triple(
                stringResource(R.string.editor_action_done),
                true
            ) { save(model, dismiss, checked) },
        )
        Row(
            modifier = Modifier
                .background(Color.White)
                .padding(16.dp)
                .fillMaxWidth()
                .background(
                    Color(0xFF3C3C43).copy(
                        alpha = .1f
                    ),
                    RoundedCornerShape(10.dp)
                )
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_toolbar_search),
                contentDescription = "",
                modifier = Modifier.size(16.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
            // Every keystroke is written straight to the model's tagSearch, and the field reads
            // its text back from the collected value, so the model holds the query.
            BaseTextField(
                value = tagSearch,
                onValueChange = { model.tagSearch.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(),
                textStyle = TextStyle.Default,
                placeholder = {
                    Text(stringResource(R.string.menu_search), style = Typography.Editor.textHint)
                },
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                contentPadding = PaddingValues(0.dp)
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        // TagsList gets the same map instance that save later reads. Toggles made in the rows are
        // therefore what Done commits.
        TagsList(
            tags = tags,
            selected = checked.value,
            loadMore = { model.loadMoreTags() }
        )
    }
}

/**
 * Cancelling re-sets the model to the selection it already has, so the local map's changes are
 * never applied.
 */
private fun cancel(
    model: PostEditorViewModel,
    dismiss: () -> Unit
) {
    model.setSelectedTags(model.selectedTags.value)
    dismiss()
}

private fun save(
    model: PostEditorViewModel,
    dismiss: () -> Unit,
    checked: State<SnapshotStateMap<Long, Block.Tags.Tag>>
) {
    // toMap makes a separate read-only copy. Later changes to the dialog's snapshot map cannot
    // reach the selection stored in the model.
    model.setSelectedTags(checked.value.toMap())
    dismiss()
}

@Composable
internal fun TagRow(
    tag: Block.Tags.Tag,
    checked: Boolean,
    onChecked: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .onClick {
                // The row only reports the opposite of the state it was given. The caller owns the
                // selection and decides whether it changes.
                onChecked(!checked)
            }
            .fillMaxWidth()
            .height(60.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both states keep 16dp padding around a 24dp icon, so toggling never shifts the row; only
        // unchecked is tinted grey.
        Crossfade(
            targetState = checked,
            label = "checked: ${tag.id}"
        ) { on ->
            if (on) {
                Image(painterResource(R.drawable.ic_circle_checkbox_checked), "", modifier = Modifier.padding(16.dp).size(24.dp))
            } else {
                Image(painterResource(R.drawable.ic_circle_checkbox_unchecked), "", modifier = Modifier.padding(16.dp).size(24.dp), colorFilter = ColorFilter.tint(Color(0xFFC7C7CC)))
            }
        }
        // The Box stacks the name column and the divider in the same 60dp area. The divider can
        // then sit on the row's bottom edge under the text.
        Box(contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = tag.name,
                    color = colorResource(R.color.editor_menu_text),
                    fontSize = 16.sp,
                    fontFamily = AppFonts.text,
                    lineHeight = 22.sp,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
            }
            // The hairline is aligned to the bottom start of the Box and spans the text area only,
            // not the checkbox column.
            Divider(
                modifier = Modifier
                    .background(Color(0xFF3C3C43).copy(alpha = .36f))
                    .fillMaxWidth()
                    .height(.5.dp)
                    .align(Alignment.BottomStart)
            )
        }
    }
}

@Composable
private fun TagsList(
    tags: Pair<List<Block.Tags.Tag>, Boolean>,
    selected: SnapshotStateMap<Long, Block.Tags.Tag>,
    loadMore: () -> Unit
) {
    val listState = rememberLazyListState()
    // The first value is true only when the last visible item is the list's final item and its
    // index is not 0. For example, with 20 tags plus the spinner there are 21 items, and seeing
    // index 20 gives (true, 21). A lone item at index 0 gives false. The item count is part of the
    // pair, so the key changes whenever the list grows.
    val reachedBottom: State<Pair<Boolean, Int>> = remember {
        derivedStateOf {
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            Log.d("TagsList", "lastVisibleItem: ${lastVisibleItem?.index}")
            (lastVisibleItem?.index != 0 && lastVisibleItem != null && lastVisibleItem.index == listState.layoutInfo.totalItemsCount - 1) to listState.layoutInfo.totalItemsCount
        }
    }
    // The effect restarts only when the pair changes. Staying at the bottom without new items does
    // not call loadMore again.
    LaunchedEffect(reachedBottom.value) {
        Log.d("TagsList", "reachedBottom: ${reachedBottom.value}")
        if (reachedBottom.value.first) loadMore()
    }
    Box(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        LazyColumn(state = listState) {
            // Rows are keyed by position, and each row's tick comes from looking up the tag's id
            // in the selected map.
            items(tags.first) { tag ->
                TagRow(
                    tag = tag,
                    checked = selected[tag.id] != null,
                    onChecked = { checked ->
                        if (checked) {
                            // Selection is keyed by tag id, so ticking a tag that is already
                            // present just replaces the entry with the same key.
                            selected[tag.id] = tag
                        } else {
                            selected.remove(tag.id)
                        }
                    }
                )
            }
            // While the second flag is false, a spinner item is appended after the tags. It counts
            // in totalItemsCount, so scrolling to it is what makes reachedBottom true.
            if (!tags.second) {
                item {
                    // The 400dp height lets the spinner fill the empty area while the first page
                    // is loading.
                    Box(modifier = Modifier.fillMaxSize().height(400.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            }
        }

    }
}

@Composable
fun selectTagsScreen(
    vm: PostEditorViewModel
) = baseDialog {
    // baseDialog passes its dismiss callback as the lambda argument, and the screen calls it after
    // Back or Done.
    SelectTagsScreen(
        dismiss = it,
        model = vm
    )
}
