/*
 * Draws the main screen's top bar: a clickable left area with a logo and either a channel icon or
 * a one-line title and subtitle, and a right-hand row of menu icons. MainToolbar reads each menu
 * entry's enabled and badge state and sends each icon's click to one of three callbacks by
 * comparing the entry against menu.search, menu.notes and menu.edit. AutoScaleText keeps the title
 * and subtitle on one line by shrinking the font over repeated layout passes. The preview renders
 * the bar with fixed sample values.
 */
package io.brasarel.app.new_design.main.components.toolbar

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import io.brasarel.app.R
import io.brasarel.app.custom.Customs
import io.brasarel.app.new_design.main.demo.models.MainToolbarMenuState
import io.brasarel.components.AppTypography
import io.brasarel.components.paintedDrawable

/**
 * The opt-in is required by combinedClickable. channelId selects an icon from
 * Customs.channelIcons. A null logo falls back to the launcher drawable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MainToolbar(
    channelId: Long,
    title: String,
    subtitle: String,
    logo: String?,
    hasMore: Boolean,
    menu: MainToolbarMenuState,
    onTitleClick: () -> Unit,
    onTitleDoubleClick: () -> Unit,
    onSearchClick: () -> Unit,
    onNotificationsClick: () -> Unit,
    onProfileEditClick: () -> Unit
) {
    // The background is always white, whatever the theme.
    val themeColor = Color.White
    Row(
        modifier = Modifier
            .background(themeColor)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, true) makes the title area fill all width left over by the menu icons.
        // Because onDoubleClick is set, combinedClickable waits out the double-tap timeout before
        // it delivers a single click.
        Row(
            modifier = Modifier
                .combinedClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onTitleClick,
                    onDoubleClick = onTitleDoubleClick
                )
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .weight(1f, true),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A configured Customs.customMainLogo takes precedence over the logo argument. It is
            // drawn 100dp wide and cropped, instead of as the 50dp rounded square below.
            Customs.customMainLogo?.let {
                Image(
                    modifier = Modifier.width(100.dp), painter = paintedDrawable(it, Size(100f, 50f)), contentDescription = "",
                    contentScale = ContentScale.Crop
                )
            } ?: kotlin.run {
                // A non-null logo string is loaded asynchronously through Coil. The grey
                // background shows while it loads and behind transparent areas.
                Image(
                    painter = if (logo == null) { paintedDrawable(R.drawable.ic_launcher) } else { rememberAsyncImagePainter(logo) }, contentDescription = "",
                    modifier = Modifier
                        .size(50.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xFFF3F3F6)),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(Modifier.width(16.dp))
            // When an icon is registered for channelId, it replaces the title and subtitle, so
            // neither string is shown.
            Customs.channelIcons[channelId]?.let {
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    // ContentScale.None draws the painter at its own size without scaling, inside
                    // a 44dp-high slot.
                    Image(painter = paintedDrawable(it, Size(100f, 44f)), contentDescription = stringResource(R.string.cp_channel_logo), modifier = Modifier.height(44.dp), contentScale = ContentScale.None)
                    // The down arrow appears only when hasMore is true, here and in the text
                    // branch.
                    if (hasMore) {
                        Image(
                            painter = painterResource(R.drawable.ic_toolbar_arrow_down),
                            contentDescription = "image description",
                            contentScale = ContentScale.None,
                            modifier = Modifier.size(16.dp)
                        )
                    }
                }
            } ?: kotlin.run{
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    AutoScaleText(text = title, style = AppTypography.headline_sm_super_strong)
                    Row(verticalAlignment = Alignment.Bottom) {
                        // weight(1f, false) lets a long subtitle shrink to leave room for the
                        // arrow. It does not stretch, so the arrow stays right after the text.
                        AutoScaleText(text = subtitle, style = AppTypography.body_normal, modifier = Modifier.weight(1f, false))
                        if (hasMore) {
                            Image(
                                painter = painterResource(R.drawable.ic_toolbar_arrow_down),
                                contentDescription = "image description",
                                contentScale = ContentScale.None,
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.Top) {
            // Icons always appear in the order search, notes, edit, and disabled entries are
            // dropped. Reading enabled.value here recomposes the row when an entry is toggled.
            val items = listOf(menu.search, menu.notes, menu.edit).filter { m -> m.enabled.value }
            items.forEachIndexed { index, item ->
                val icon = item.icon
                val badge = item.badge.value
                // Keying remember on the item, the menu and all three callbacks rebuilds the click
                // lambda whenever any of them changes, so it never calls a stale callback.
                val onClick = remember(item, menu, onSearchClick, onNotificationsClick, onProfileEditClick) {{
                    if (item == menu.search) onSearchClick()
                    if (item == menu.notes) onNotificationsClick()
                    if (item == menu.edit) onProfileEditClick()
                }}
                ToolbarMenuItem(icon = icon, count = badge, onClick = onClick)
                // There is 12dp between icons. The last icon gets 16dp, matching the title area's
                // horizontal padding.
                if (index != items.lastIndex) {
                    Spacer(Modifier.width(12.dp))
                } else {
                    Spacer(Modifier.width(16.dp))
                }
            }
        }
    }
}

// Shrinks the font by 10% per layout pass until the text fits on one line; drawn only once it fits.
@Composable
private fun AutoScaleText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle
) {
    // Both states are keyed on text, so new text restarts hidden and at the original style.
    var readyToDraw by remember(text) { mutableStateOf(false) }
    var _style by remember(text) { mutableStateOf(style) }
    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Skipping drawContent keeps the oversized passes invisible while the font is still
            // shrinking.
            if (readyToDraw) drawContent()
        },
        softWrap = false,
        maxLines = 1,
        onTextLayout = { result ->
            if (result.didOverflowWidth) {
                // Each overflow cuts the size by 10%, for example 20sp to 18sp to 16.2sp. Changing
                // _style triggers another layout and another onTextLayout call.
                _style = _style.copy(fontSize = _style.fontSize * 0.9)
            } else {
                // Once the text fits, readyToDraw stays true for this text, even if a later layout
                // reports an overflow.
                readyToDraw = true
            }
        },
        style = _style
    )
}

@Preview
@Composable
fun MainToolbarPreview() {
    // The long title and subtitle exercise AutoScaleText's shrinking, but only when no channel
    // icon is registered for this id.
    MainToolbar(
        channelId = 2246L,
        title = "11111111111111111111111111111111",
        subtitle = "Subtitle posid posid posidp o",
        logo = null,
        hasMore = true,
        menu = MainToolbarMenuState(),
        onTitleClick = { },
        onTitleDoubleClick = { },
        onSearchClick = { },
        onNotificationsClick = { },
        onProfileEditClick = { }
    )
}
