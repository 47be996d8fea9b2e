/*
 * Draws a media player bar that starts as a single compact row and expands into a second row of
 * controls when the bar is tapped. AppPlayer holds that expanded flag in one remembered
 * MutableState and passes the same object to TopRow and BottomRow. TopRow toggles the flag, and
 * both rows read it to animate themselves. The UI keeps no playback state of its own: it draws
 * whatever MediaPlaybackInfo it receives and reports each tap through a callback. AppPlayerWrapper
 * sends those callbacks to the playback controls it looks up from the current Context.
 */
package io.brasarel.app.ui.common.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import io.brasarel.app.R
import io.brasarel.app.playbackControls
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.components.Colors
import io.brasarel.components.paintedDrawable
import io.brasarel.components.utils.onClick
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import java.util.Locale
import kotlin.math.abs

/**
 * Stacks the compact row above the expandable control row on a white background; every value shown
 * comes from info, so callers must recompose with a new MediaPlaybackInfo after each callback for
 * the UI to change.
 */
@Composable
fun AppPlayer(
    info: MediaPlaybackInfo, onPlayPause: () -> Unit, onStop: () -> Unit, onSeek: (Long) -> Unit,
    onSpeed: (Float) -> Unit,
    onMute: (Boolean) -> Unit,
    onDoubleTap: () -> Unit
) {
    // Starts collapsed; remember keeps the flag across recompositions but not across leaving and
    // re-entering composition.
    val open = remember {
        mutableStateOf(false)
    }
    Column(
        Modifier.background(Color.White)
    ) {
        // Both rows get the same MutableState instance, so a tap handled in TopRow shows BottomRow
        // and hides TopRow's own play button in one step.
        TopRow(open, info, onPlayPause, onStop, onDoubleTap)
        BottomRow(open, info, onPlayPause, onSeek, onSpeed, onMute)
    }
}

/**
 * Uses sample values that exercise the times: position 34200 shows 00:34 on the left and the
 * remaining -87800 shows -01:27 on the right.
 */
@Preview
@Composable
fun AppPlayerPreview() {
    AppPlayer(
        MediaPlaybackInfo(
            mediaId = 0, storyId = 0, title = "Dolore aute ea mollit est dolor eiusmod et exercitation incididunt aliquip velit cillum.",
            subtitle = "Cillum sit proident elit officia adipisicing laborum voluptate aliquip eu adipisicing ad qui laborum cillum.",
            image = null,
            state = MediaPlaybackInfo.State.Idle,
            isMuted = false,
            position = 34200,
            duration = 122000,
            speed = 1f
        ),
        onPlayPause = {},
        onStop = {},
        onSeek = {},
        onSpeed = {},
        onMute = {},
        onDoubleTap = {}
    )
}

/**
 * Maps each callback onto the object returned by playbackControls(); the safe calls make a tap do
 * nothing while that lookup returns null.
 */
@Composable
fun AppPlayerWrapper(
    media: MediaPlaybackInfo,
    onDoubleTap: () -> Unit
) {
    // Read once during composition so the click lambdas below can use it later without reading a
    // composition local.
    val context = LocalContext.current
    AppPlayer(
        info = media,
        onPlayPause = {
            context.playbackControls()?.playPause()
        },
        onStop = {
            context.playbackControls()?.stop()
        },
        onSeek = {
            context.playbackControls()?.seek(it)
        },
        onSpeed = {
            context.playbackControls()?.speed(it)
        },
        onMute = {
            context.playbackControls()?.mute(it)
        },
        onDoubleTap = {
            onDoubleTap()
        }
    )
}

/**
 * Full control row, composed only while expanded: elapsed time, speed, back 10, play/pause,
 * forward 10, mute, and time remaining. The two weighted texts split the leftover width so the
 * buttons stay centred.
 */
@Composable
private fun BottomRow(
    expanded: MutableState<Boolean>,
    info: MediaPlaybackInfo, onPlayPause: () -> Unit,
    onSeek: (Long) -> Unit,
    onSpeed: (Float) -> Unit,
    onMute: (Boolean) -> Unit
) {
    AnimatedVisibility(
        visible = expanded.value,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        Row(
            Modifier
                .padding(16.dp, 0.dp, 16.dp, 10.dp)
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Elapsed time, rounded to the nearest second by toTime.
            Text(
                text = info.position.toTime(), modifier = Modifier.weight(1f),
                color = Colors.txt_secondary(),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start
            )

            // Only the exact values 0.5, 1, 1.5 and 2 match; any other speed shows the 1x icon.
            Image(
                painter = when (info.speed) {
                    0.5f -> painterResource(id = R.drawable.ic_player_speed_0_5x)
                    1f -> painterResource(id = R.drawable.ic_player_speed_1_0x)
                    1.5f -> painterResource(id = R.drawable.ic_player_speed_1_5x)
                    2f -> painterResource(id = R.drawable.ic_player_speed_2_0x)
                    else -> painterResource(id = R.drawable.ic_player_speed_1_0x)
                }, "",
                modifier = Modifier.onClick(16.dp) {
                    // Cycles 0.5 to 1 to 1.5 to 2 and back to 0.5; any other current speed resets
                    // to 1, in line with the icon above.
                    when (info.speed) {
                        0.5f -> onSpeed(1f)
                        1f -> onSpeed(1.5f)
                        1.5f -> onSpeed(2f)
                        2f -> onSpeed(0.5f)
                        else -> onSpeed(1f)
                    }
                }
            )

            Spacer(modifier = Modifier.width(24.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_player_seek_backward_10),
                "",
                modifier = Modifier.onClick(16.dp) {
                    // Passes a fixed value of -10000 rather than an absolute target; what the
                    // receiver does with it depends on the onSeek implementation.
                    onSeek(-10000)
                }
            )

            Spacer(modifier = Modifier.width(24.dp))

            // Idle, Paused and Ended all show play, and only Playing shows pause, so the icon
            // gives the action a tap on it requests.
            Image(
                painter = when (info.state) {
                    MediaPlaybackInfo.State.Idle -> painterResource(id = R.drawable.ic_player_play)
                    MediaPlaybackInfo.State.Paused -> painterResource(id = R.drawable.ic_player_play)
                    MediaPlaybackInfo.State.Playing -> painterResource(id = R.drawable.ic_player_pause)
                    MediaPlaybackInfo.State.Ended -> painterResource(id = R.drawable.ic_player_play)
                },
                "",
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFF8F8F8))
                    .onClick {
                        onPlayPause()
                    }
            )

            Spacer(modifier = Modifier.width(24.dp))

            Image(
                painter = painterResource(id = R.drawable.ic_player_seek_forward_10),
                "",
                modifier = Modifier.onClick(16.dp) {
                    // Mirror of the backward step: a fixed value of +10000.
                    onSeek(10000)
                }
            )

            Spacer(modifier = Modifier.width(24.dp))

            Image(
                painter = if (info.isMuted) painterResource(id = R.drawable.ic_player_mute_on)
                else painterResource(
                    id = R.drawable.ic_player_mute_off
                ),
                "",
                modifier = Modifier.onClick(16.dp) {
                    // Asks for the opposite of the current state; the icon switches only once
                    // info.isMuted changes.
                    onMute(!info.isMuted)
                }
            )

            // Position minus duration is negative until the end, so toTime prefixes "-" and shows
            // the time remaining, e.g. 34200 - 122000 gives -01:27.
            Text(
                text = (info.position - info.duration).toTime(), modifier = Modifier.weight(1f),
                color = Colors.txt_secondary(),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Always-visible row: artwork, title and subtitle, a play button shown only while collapsed, and a
 * close button. A progress bar is drawn over its top edge.
 */
@Composable
private fun TopRow(
    expanded: MutableState<Boolean>,
    info: MediaPlaybackInfo,
    onPlayPause: () -> Unit,
    onStop: () -> Unit,
    onDoubleTap: () -> Unit
) {
    val progressColor = colorResource(id = R.color.brasarel_primary)
    // The bar and the top padding animate together: 2 to 4 dp for the bar and 6 to 10 dp for the
    // padding.
    val progressWidth by animateDpAsState(targetValue = if (expanded.value) 4.dp else 2.dp, label = "progressWidth")
    val pTop by animateDpAsState(targetValue = if (expanded.value) 10.dp else 6.dp, label = "topPadding")
    // drawWithContent comes before padding in the chain, so the bar spans the full row width,
    // padding included.
    Row(
        Modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // A single tap toggles the shared expanded flag; a double tap goes to the caller.
                // With the key Unit, this gesture block is not restarted on recomposition.
                detectTapGestures(
                    onDoubleTap = {
                        onDoubleTap()
                    },
                    onTap = {
                        expanded.value = !expanded.value
                    }
                )
            }
            .drawWithContent {
                // Draws the content first so the bar paints on top of it. The bar has no offset,
                // so it sits at the top-left, and its width is the played fraction, e.g. 34200 /
                // 122000 ≈ 0.28 of the row.
                drawContent()
                // Playback progress bar along the top edge
                drawRect(
                    color = progressColor,
                    size = Size(
                        size.width * (info.position.toFloat() / info.duration),
                        progressWidth.toPx()
                    )
                )
            }
            .padding(start = 16.dp, end = 16.dp, top = pTop, bottom = 6.dp)
            .height(48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null or blank image URL becomes null, which selects the bundled audio icon; otherwise
        // Coil loads the URL.
        Image(
            painter = info.image.takeIf { it.isNotNullOrBlank() }.let { image ->
                if (image == null) paintedDrawable(resId = R.drawable.ic_media_picker_audio)
                else rememberAsyncImagePainter(image)
            },
            "",
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(
                    colorResource(id = R.color.brasarel_primary).copy(alpha = 0.5f)
                ),
            contentScale = if (info.image?.isNotNullOrBlank() == true) ContentScale.Crop else ContentScale.Inside
        )

        // Weight 1 gives the title column all the width the fixed-size images leave, and the
        // one-line ellipsis keeps long text from pushing them out.
        Column(modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .padding(horizontal = 8.dp), verticalArrangement = Arrangement.Center) {
            Text(
                text = info.title,
                color = Colors.txt_prominent(),
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(2.dp))

            // A null subtitle shows as empty text, so the title keeps its place.
            Text(
                text = info.subtitle ?: "",
                color = Colors.txt_secondary(),
                fontSize = 12.sp,
                fontWeight = FontWeight.W400,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // Shown only while collapsed, since the expanded row has its own play button; it scales
        // and grows horizontally so the title column widens smoothly.
        AnimatedVisibility(
            visible = !expanded.value,
            enter = scaleIn() + expandHorizontally(),
            exit = scaleOut() + shrinkHorizontally()
            ) {
            Image(
                paintedDrawable(
                    resId = when (info.state) {
                        // Same state-to-icon mapping as BottomRow; change both together.
                        MediaPlaybackInfo.State.Idle -> R.drawable.ic_player_play
                        MediaPlaybackInfo.State.Paused -> R.drawable.ic_player_play
                        MediaPlaybackInfo.State.Playing -> R.drawable.ic_player_pause
                        MediaPlaybackInfo.State.Ended -> R.drawable.ic_player_play
                    }
                ), "",
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFF8F8F8))
                    .onClick {
                        onPlayPause()
                    }
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        // Close button; its 16 dp passed to onClick, as on the other small icons, gives a tap area
        // larger than the 20 dp icon.
        Image(
            paintedDrawable(resId = R.drawable.ic_player_cancel), "",
            contentScale = ContentScale.Inside,
            modifier = Modifier
                .size(20.dp)
                .onClick(16.dp) {
                    onStop()
                }
        )
    }
}

// Formats milliseconds as [-][h:]mm:ss
private fun Long.toTime(): String {
    // The sign is kept separately because every field below is printed through abs.
    val prefix = if (this < 0) "-" else ""
    // Adds 500 ms before dividing. Long division truncates toward zero, so 34200 becomes 34 s, and
    // -87800 becomes -87300 and then -87 s.
    val seconds = (this + 500).div(1000)
    val sec = (seconds % 60)
    // Minutes wrap at 60 because hours are printed on their own; hr is not wrapped, so hours grow
    // past 24.
    val min = (seconds.div(60) % 60)
    val hr = seconds.div(3600)
    // The hours field appears only when non-zero, giving h:mm:ss; otherwise mm:ss. For example, 3
    // 725 000 ms gives 1:02:05.
    return if (hr != 0L) String.format(
        Locale.getDefault(), "%s%d:%02d:%02d", prefix, abs(hr), abs(min), abs(sec)
    )
    else String.format(Locale.getDefault(), "%s%02d:%02d", prefix, abs(min), abs(sec))
}
