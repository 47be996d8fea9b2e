/*
 * Renders a navigation drawer with a title, a channel list and a bottom section holding settings
 * plus either login or logout. The channel area measures its own height and stores how many
 * channels fit in `channelFillCount`. That count splits `channels` into rows that are always shown
 * and rows revealed by an animated "Show more"/"Show less" toggle. Expanding also scrolls the list
 * to its end. All clicks go to the caller's callbacks, and the drawer itself holds only the
 * expansion flag and the fill count.
 */
package io.brasarel.app.new_design.main.components.drawer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.github.barteksc.pdfviewer.util.MathUtils
import io.brasarel.app.R
import io.brasarel.components.AppFonts
import io.brasarel.components.utils.onClick
import io.brasarel.core.config.AppConfiguration
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.entity.Role
import java.util.Date

@Composable
internal fun Drawer(
    channels: List<Channel>,
    isDemoUser: Boolean,
    onChannelSelected: (Channel) -> Unit,
    onSettingsClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onLoginClick: () -> Unit,
) {
    // Needed inside `onSizeChanged`, which reports pixels, to convert the sp and dp constants
    // below into the same unit.
    val density = LocalDensity.current
    // Drives both the `AnimatedVisibility` of the overflow channels and the scroll effect. It is
    // remembered, so it survives recomposition.
    var channelsExpanded by remember {
        mutableStateOf(false)
    }


    // Height kept free for the toggle text below the visible channels; it equals that text's 22.sp
    // line height.
    val textHeight = 22.sp
    // Per-row height assumed when counting how many `ChannelCell` rows fit; the count is only as
    // accurate as this value.
    val channelHeight = 68.dp
    // Starts at 1, so exactly one channel is shown until the first size measurement replaces it.
    var channelFillCount by remember {
        mutableIntStateOf(1)
    }
    // One scroll state is shared by the scrolling column and the effect below, so the effect moves
    // the same list the user sees.
    val scrollState = rememberScrollState()
    // Keyed on `channelsExpanded`, so it restarts on every toggle but scrolls only when expanding.
    // Asking for `Int.MAX_VALUE` means scrolling as far down as the content allows, bringing the
    // revealed channels into view.
    LaunchedEffect(channelsExpanded) {
        if (channelsExpanded) {
            scrollState.animateScrollTo(Int.MAX_VALUE)
        }
    }

    // Width is kept between 300 and 400 dp whatever the container offers.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .widthIn(min = 300.dp, max = 400.dp)
        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.drawer_channels),
            style = TextStyle(
                color = Color(0xFF343545),
                fontSize = 28.sp,
                fontWeight = FontWeight(600),
                fontFamily = AppFonts.text,
                lineHeight = 36.sp,
            ),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
        )
        // `weight(1f)` gives this column all the height left after the title, spacer and bottom
        // items. Its measured height therefore decides the fill count, and because that height
        // does not depend on the count, updating the count does not change it again.
        Column(
            modifier = Modifier
                .weight(1f)
                .onSizeChanged {
                    // Number of channels that fit in the visible area; the rest appear when expanded
                    channelFillCount = with(density) {
                        // Example with pixels equal to dp: a height of 500 gives (500 − 22) / 68 −
                        // 1 ≈ 6.03, which ceils to 7, and 7 rows × 68 + 22 = 498 fits. For a
                        // height of 50 the result is ceil(−0.59) = 0. `coerceAtLeast(0)` keeps
                        // very small heights from producing a negative count.
                        MathUtils.ceil(
                            (it.height - textHeight.toPx()) / (channelHeight.toPx()) - 1
                        ).coerceAtLeast(0)
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Everything below, including the toggle, scrolls inside the weighted area, so the
            // expanded list can grow taller than the drawer.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // `take` here and `drop` in the expanded block use the same count, so every
                // channel appears exactly once. If the count exceeds the list size, all channels
                // show here and none are hidden.
                channels
                    .take(channelFillCount)
                    .forEach {
                        ChannelCell(
                            id = it.id,
                            icon = it.image,
                            title = it.name,
                            selected = it.active,
                        ) {
                            onChannelSelected(it)
                        }
                    }
                // The overflow rows fade and grow downward from the top edge when shown, and
                // shrink back toward it when hidden.
                AnimatedVisibility(
                    visible = channelsExpanded,
                    enter = fadeIn().plus(expandVertically(expandFrom = Alignment.Top)),
                    exit = fadeOut().plus(shrinkVertically(shrinkTowards = Alignment.Top))
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        channels
                            .drop(channelFillCount)
                            .forEach {
                                ChannelCell(
                                    id = it.id,
                                    icon = it.image,
                                    title = it.name,
                                    selected = it.active,
                                ) {
                                    onChannelSelected(it)
                                }
                            }
                    }

                }
                // The toggle appears only when some channels are hidden. If the list grows or the
                // height shrinks, it can appear without any user action.
                if (channels.size > channelFillCount) {
                    Text(
                        text = if (channelsExpanded) "Show less" else "Show more",
                        style = TextStyle(
                            color = Color(0xFF787878),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = AppFonts.text,
                            lineHeight = 22.sp,
                        ),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .onClick {
                                // Flipping the flag both shows or hides the overflow rows and
                                // restarts the scroll effect.
                                channelsExpanded = !channelsExpanded
                            },
                    )
                }
            }
        }
        // Fixed gap between the channel area and the bottom items; it is not counted in the fill
        // calculation.
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        // These items take only their natural height, so they stay at the bottom below the
        // weighted channel area.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            DrawerSmallItem(
                icon = R.drawable.ic_drawer_settings_and_privacy,
                title = R.string.drawer_item_settings_and_privacy,
                onClick = onSettingsClick
            )
            // Demo users get a login item instead of logout. Only the `Regular` auth mode labels
            // it `login_or_register`; every other mode uses `login`.
            if (isDemoUser) {
                DrawerSmallItem(
                    icon = R.drawable.ic_drawer_login,
                    title = when(AppConfiguration.authMode) {
                        is AppConfiguration.AuthOptions.Free -> R.string.login
                        is AppConfiguration.AuthOptions.Enterprise -> R.string.login
                        is AppConfiguration.AuthOptions.Regular -> R.string.login_or_register
                        is AppConfiguration.AuthOptions.SSO -> R.string.login
                    },
                    tint = colorResource(R.color.brasarel_secondary),
                    onClick = onLoginClick,
                )
            } else {
                // Logged-in users get a logout item tinted red.
                DrawerSmallItem(
                    icon = R.drawable.ic_drawer_logout,
                    title = R.string.drawer_item_logout,
                    tint = Color(0xFFFF5560),
                    onClick = onLogoutClick,
                )
            }
        }
    }
}

/**
 * The preview is 700 dp tall, which is enough to show several channels with the rest behind the
 * toggle.
 */
@Preview(widthDp = 500, heightDp = 700)
@Composable
fun DrawerPreview() {
            // Local selection state, so clicking a channel in the interactive preview moves the
            // active mark.
            var selectedChannelId by remember {
                mutableIntStateOf(1)
            }
            // Builds twenty channels. `active` is recomputed from `selectedChannelId` on every
            // recomposition, so at most one channel is marked active.
            val previewChannels = (1..20).map {
                Channel(
                    id = it.toLong(),
                    name = "Channel with very long name $it",
                    role = Role.Admin,
                    created = Date(),
                    subdomain = null,
                    url = null,
                    owner = Channel.Owner(
                        id = 0,
                        email = "",
                        name = ""
                    ),
                    organization = Channel.Organization(id = 0, name = ""),
                    stories = emptyList(),
                    tabs = emptyList(),
                    active = selectedChannelId == it,
                    image = null,
                    pinned = null,
                    order = it,
                    notificationEnabled = false,
                )
            }
            // `isDemoUser` is set to true, so the preview shows the login item rather than logout.
            Drawer(
                channels = previewChannels,
                onChannelSelected = {
                    selectedChannelId = it.id.toInt()
                },
                onSettingsClick = {},
                onLogoutClick = {},
                onLoginClick = {},
                isDemoUser = true,
            )
}
