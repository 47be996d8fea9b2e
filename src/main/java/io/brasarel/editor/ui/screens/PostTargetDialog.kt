/*
 * Builds a two-step modal picker for where a post goes: first a list of channels, then the
 * stories, direct chats and group chats of the chosen channel. selectTargetDialog remembers two
 * values, the id of the channel tapped in the dialog and which of the two screens is showing, and
 * derives the shown channel from them, falling back to the caller's current choice. The
 * DialogToolbar buttons switch screens or finish. Both list screens are built from OptionRow rows
 * whose corners are rounded only at the ends of each group. Picking a target calls onSelected,
 * dismisses the dialog and resets both remembered values.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.brasarel.components.AppFonts
import io.brasarel.components.utils.onClick
import io.brasarel.editor.domain.models.Target
import io.brasarel.editor.domain.models.TargetChannel
import io.brasarel.editor.domain.models.TargetChat
import io.brasarel.editor.domain.models.TargetStory
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Colors
import io.brasarel.editor.ui.components.dialog.baseDialog

/**
 * Lists the targets of one channel in up to three sections: stories, direct chats, then group
 * chats. A section with an empty list gets neither header nor rows, so a channel with no targets
 * shows an empty list.
 */
@Composable
private fun ChannelContent(
    channel: TargetChannel,
    target: Target?,
    onSelected: (Target) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        if (channel.stories.isNotEmpty()) {
            item { GroupRow(stringResource(R.string.editor_section_title_stories)) }
            // The index from itemsIndexed is ignored. StoryItem finds the row's place in its group
            // by comparing it with the first and last elements of channel.stories.
            itemsIndexed(channel.stories) { _, story ->
                StoryItem(story, target, channel, onSelected)
            }
        }
        if (channel.directChats.isNotEmpty()) {
            item { GroupRow(stringResource(R.string.editor_section_title_chats)) }
            itemsIndexed(channel.directChats) { _, chat ->
                ChatItem(chat, target, channel, onSelected)
            }
        }
        if (channel.groupChats.isNotEmpty()) {
            item { GroupRow(stringResource(R.string.editor_section_title_groups)) }
            itemsIndexed(channel.groupChats) { _, chat ->
                ChatItem(chat, target, channel, onSelected)
            }
        }
    }
}

/**
 * Unlike ChannelContent, the channels header is always shown, even when channels.value is empty.
 * The check mark follows the passed channel, not the one tapped in the dialog.
 */
@Composable
private fun ChannelsContent(
    channels: MutableState<List<TargetChannel>>,
    channel: TargetChannel?,
    onSelected: (TargetChannel) -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        item { GroupRow(stringResource(R.string.editor_section_title_channels)) }
        itemsIndexed(channels.value) { _, item ->
            ChannelItem(item, channel, channels, onSelected)
        }
    }
}

/**
 * Each button is a Triple of label, enabled flag and action. A null button leaves its slot empty
 * and not clickable, because enabled falls back to false.
 */
@Composable
fun DialogToolbar(
    title: String = "Dialog Title",
    startButton: Triple<String, Boolean, () -> Unit>? = null,
    endButton: Triple<String, Boolean, () -> Unit>? = null
){
    // The Surface shape passes only topStart and topEnd, so only the top two corners are rounded
    // by 10.dp. The bottom corners stay square.
    Surface(
        modifier = Modifier.padding(0.dp, 5.dp, 0.dp, 0.dp),
        color = colorResource(R.color.editor_white),
        shape = RoundedCornerShape(10.dp, 10.dp)
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(top = 14.dp).fillMaxWidth().height(42.dp)
                .drawBehind {
                    // Draws a thin divider along the bottom edge of the row: both ends sit at y =
                    // size.height, spanning the full width.
                    drawLine(
                        color = Color.LightGray,
                        start = Offset(0f, size.height),
                        end = Offset(size.width, size.height)
                    )
                }
        ) {
            // Weights of 1, 2 and 1 split the row into quarters, half and quarter. The title
            // always keeps the middle half, whether or not the side buttons are present.
            Box(
                modifier = Modifier.fillMaxHeight()
                    .weight(1f)
                    .onClick(
                        enabled = startButton?.second ?: false,
                        onClick = {
                            startButton?.third?.invoke()
                        }
                    ).padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                if (startButton != null) {
                    Text(
                    text = startButton.first,
                    style = TextStyle(
                        color = if (startButton.second) colorResource(R.color.editor_primary) else colorResource(R.color.editor_gray),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = AppFonts.text,
                        lineHeight = 22.sp
                    )
                )
                }
            }
            Box(
                modifier = Modifier.fillMaxHeight().weight(2f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = Colors.Text.Prominent,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = AppFonts.text,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                )
            }
            Box(
                modifier = Modifier.fillMaxHeight()
                    .weight(1f)
                    .onClick(
                        enabled = endButton?.second ?: false,
                        onClick = {
                            endButton?.third?.invoke()
                        }
                    ).padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                if (endButton != null) {
                    Text(
                    text = endButton.first,
                    style = TextStyle(
                        color = if (endButton.second) colorResource(R.color.editor_primary) else colorResource(R.color.editor_gray),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = AppFonts.text,
                        lineHeight = 22.sp
                    )
                    )
                }
            }
        }
    }
}

@Composable
internal fun GroupRow(title: String) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier.fillMaxWidth().padding(16.dp, 16.dp, 16.dp, 8.dp)
    ) {
        Text(
            text = title,
            style = TextStyle(
                color = Colors.Text.Secondary,
                fontSize = 12.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                lineHeight = 16.sp
            )
        )
    }
}

/**
 * Draws one white, 44.dp tall option row. The firstInGroup and lastInGroup flags let consecutive
 * rows form one card with rounded outer corners.
 */
@Composable
internal fun OptionRow(
    title: String,
    checked: Boolean = true,
    expandable: Boolean = true,
    firstInGroup: Boolean = true,
    lastInGroup: Boolean = true,
    onClick: () -> Unit = {}
) {

    // Only the ends of a group are rounded by 14.dp. A group of one element passes true for both
    // flags and gets all four corners. A middle row gets square corners, so adjacent rows join
    // without gaps.
    val topStart = if (firstInGroup) 14.dp else 0.dp
    val topEnd = if (firstInGroup) 14.dp else 0.dp
    val bottomEnd = if (lastInGroup) 14.dp else 0.dp
    val bottomStart = if (lastInGroup) 14.dp else 0.dp

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(
                RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
            )
            .onClick(
                onClick = {
                    onClick()
                }
            )
            .background(colorResource(R.color.editor_white))
            .padding(horizontal = 16.dp)
    ) {
        // The weight plus single-line ellipsis keeps long titles from pushing the check mark and
        // arrow off the row.
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier.weight(1f).padding(end = 10.dp),
            style = TextStyle(
                color = Colors.Text.Base,
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = AppFonts.text,
                lineHeight = 22.sp
            )
        )
        // Fades the check mark in or out when checked changes, instead of snapping.
        AnimatedVisibility(
            visible = checked, enter = fadeIn(), exit = fadeOut()
        ) {
            Image(
                painter = painterResource(R.drawable.ic_editor_option_checked),
                contentDescription = "",
                modifier = Modifier.weight(1f)
                )
        }
        // Only expandable rows get the right arrow. Channel rows pass true because tapping them
        // opens the next screen; target rows pass false.
        if (expandable) {
            Spacer(modifier = Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.ic_editor_link_arrow_right),
                contentDescription = "",
            )
        }
    }
}

/**
 * Модальный диалог выбора канала и таргета (чат/сторис).
 * current — текущий выбор.
 * При подтверждении вызывает onSelected(channel, target).
 */
@Composable
fun selectTargetDialog(
    channels: MutableState<List<TargetChannel>>,
    current: State<Pair<TargetChannel, Target>?>,
    onSelected: (TargetChannel, Target) -> Unit
): (Boolean) -> Unit {

    // -1L marks that no channel has been tapped in this dialog yet. Every exit path sets it back
    // so the next opening starts fresh.
    var selectedChannelId by remember { mutableStateOf(-1L) }

    /** Текущий канал из current */
    val currentChannel: TargetChannel? = current.value?.first
    /** Канал, выбранный в диалоге, иначе — текущий */
    val channel: TargetChannel? =
        channels.value.firstOrNull { it.id == selectedChannelId }
            ?: current.value?.first
    /** Текущий таргет */
    val target: Target? = current.value?.second

    /** false — экран каналов, true — экран чатов выбранного канала */
    var channelSelected by remember { mutableStateOf(false) }

    return baseDialog { dismiss ->

    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // On the channel screen, Cancel closes the dialog and Next opens the targets screen. Next
        // is enabled only when channel is non-null, so with no tapped or current channel the
        // dialog can only be cancelled.
        DialogToolbar(
            title = if (!channelSelected) stringResource(R.string.editor_section_title_channels) else stringResource(R.string.editor_section_title_mixes_or_chats),
            startButton = if (!channelSelected) Triple(
                stringResource(R.string.editor_actions_popup_cancel),
                true
            ) { dismiss(); selectedChannelId = -1L; channelSelected = false } else Triple(
                stringResource(R.string.editor_actions_popup_back),
                true
            ) { channelSelected = false },
            endButton = if (!channelSelected) Triple(
                stringResource(R.string.editor_actions_popup_next),
                channel != null
            ) { channelSelected = true } else Triple(
                stringResource(R.string.editor_action_done),
                (current.value?.second != null)
            ) {
                // If either value is null, return@Triple leaves the lambda early. onSelected is
                // not called, the dialog stays open and the state is not reset.
                onSelected(channel ?: return@Triple, current.value?.second ?: return@Triple)
                dismiss()
                selectedChannelId = -1L
                channelSelected = false
            },
        )

        Box(
            Modifier.fillMaxSize()
                .background(colorResource(R.color.editor_popup_background)),
            contentAlignment = Alignment.TopStart
        ) {
            // Falls back to the channel list whenever channel is null, even if channelSelected is
            // true. This also lets the else branch pass a non-null channel.
            if (channel == null || !channelSelected) {
                // Tapping a channel row records its id and moves straight to the targets screen,
                // the same as pressing Next.
                ChannelsContent(channels, currentChannel) {
                    selectedChannelId = it.id
                    channelSelected = true
                }
            } else {
                // Tapping a target commits immediately with the shown channel, without Done, then
                // dismisses and resets both remembered values.
                ChannelContent(channel, target) {
                    onSelected(channel, it); dismiss()
                    selectedChannelId = -1L
                    channelSelected = false
                }
            }
        }
    }
    }
}

/** A story row: checked when it is the current target; the last story rounds the group. */
@Composable
private fun StoryItem(item: TargetStory, target: Target?, channel: TargetChannel, onSelected: (Target) -> Unit) {
    // A target matches only when both id and type are equal; an equal id with a different type
    // stays unchecked. For a channel with one story, that story is both first and last in its
    // group, so its row is fully rounded.
    OptionRow(
        title = item.title,
        checked = target != null && target.id == item.id && target.type == item.type,
        expandable = false,
        firstInGroup = channel.stories.firstOrNull() == item,
        lastInGroup = channel.stories.lastOrNull() == item,
        onClick = { onSelected(item) }
    )
}

/** A direct or group chat row, grouped with the chats of its own kind. */
@Composable
private fun ChatItem(item: TargetChat, target: Target?, channel: TargetChannel, onSelected: (Target) -> Unit) {
    // The group is decided by equality membership in directChats. Any chat equal to an element of
    // directChats is placed with the direct chats, and all others with the group chats.
    val group = if (item in channel.directChats) channel.directChats else channel.groupChats
    OptionRow(
        title = item.title,
        checked = target != null && target.id == item.id && target.type == item.type,
        expandable = false,
        firstInGroup = group.firstOrNull() == item,
        lastInGroup = group.lastOrNull() == item,
        onClick = { onSelected(item) }
    )
}

/** A channel row: it opens the channel's targets, and is checked when it is the chosen channel. */
@Composable
private fun ChannelItem(
    item: TargetChannel,
    selected: TargetChannel?,
    channels: MutableState<List<TargetChannel>>,
    onSelected: (TargetChannel) -> Unit
) {
    // A channel is checked by id alone. First and last use equality against channels.value, so a
    // single channel gets a fully rounded row.
    OptionRow(
        title = item.title,
        checked = selected != null && selected.id == item.id,
        expandable = true,
        firstInGroup = channels.value.firstOrNull() == item,
        lastInGroup = channels.value.lastOrNull() == item,
        onClick = { onSelected(item) }
    )
}
