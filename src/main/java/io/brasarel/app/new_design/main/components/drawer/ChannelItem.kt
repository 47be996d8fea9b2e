/*
 * Renders one tappable drawer row for a channel, choosing between two layouts by channel id.
 * ChannelCell looks the id up in Customs.channelIcons. With no entry, ChannelCellDefault shows a
 * 44dp rounded logo, the title and an optional selection marker. With an entry, ChannelCellImage
 * shows that drawable alone in place of logo and title, with the marker pushed to the far end.
 * Both layouts repeat the same padding, click handling and marker, so a visual change to one
 * usually has to be made in the other too.
 */
package io.brasarel.app.new_design.main.components.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import io.brasarel.app.R
import io.brasarel.app.custom.Customs
import io.brasarel.components.AppFonts
import io.brasarel.components.utils.onClick

@Composable
fun ChannelCell(
    id: Long,
    icon: String?,
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // A non-null result is used as a drawable resource id and switches the row to the image-only
    // layout. A null result keeps the URL-or-fallback logo plus title.
    val drawableRes = Customs.channelIcons[id]
    if (drawableRes == null) {
        ChannelCellDefault(icon, title, selected, onClick)
    } else {
        ChannelCellImage(drawableRes, title, selected, onClick)
    }
}

@Composable
fun ChannelCellDefault(
    icon: String?,
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.onClick(onClick = onClick)
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp
            ).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = if (icon == null) {
                painterResource(R.drawable.ic_launcher)
            } else {
                rememberAsyncImagePainter(icon)
            },
            contentDescription = stringResource(R.string.cp_channel_logo),
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFFF3F3F6))
        )

        Spacer(modifier = Modifier
            .width(12.dp)
            .then(Modifier.padding(end = 12.dp)))
        // Channel name
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            maxLines = 1,
            style = TextStyle(
                lineHeight = 22.sp,
                fontFamily = AppFonts.text,
                fontWeight = FontWeight(500),
                color = Color(0xFF43445B),
                fontSize = 18.sp,

            ),
            )
        // When the row is not selected, the trailing slot stays empty rather than reserving the
        // marker's width.
        if (selected) {
            Image(
                painter = painterResource(R.drawable.ic_channel_selected_circle),
                contentDescription = "image description",
                contentScale = ContentScale.None
            )
        }
    }

}

@Composable
fun ChannelCellImage(
    icon: Int,
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.onClick(onClick = onClick)
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp,
            ).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the height is fixed and ContentScale.None skips scaling, so the drawable is drawn
        // at its own size. It therefore needs to fit the 44dp row height already.
        Image(
            painter = painterResource(icon),
            contentDescription = stringResource(R.string.cp_channel_logo),
            modifier = Modifier.height(44.dp),
            contentScale = ContentScale.None
        )
        // With no title in this layout, the weighted spacer is what pushes the selection marker to
        // the end edge.
        Spacer(modifier = Modifier.weight(1f))

        if (selected) {
            Image(
                painter = painterResource(R.drawable.ic_channel_selected_circle),
                contentDescription = "image description",
                contentScale = ContentScale.None
            )
        }
    }
}

@Composable
fun ChannelCellPreview() {
    // Four selected cells with null icons are stacked here. Each id goes through the
    // Customs.channelIcons lookup, so each row shows which layout that id resolves to.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ChannelCell(
            1255,
            null,
            "Sports news",
            true
        ) {}
        ChannelCell(
            1604,
            null,
            "Sports news",
            true
        ) {}
        ChannelCell(
            2246,
            null,
            "Sports news",
            true
        ) {}
        ChannelCell(
            0,
            null,
            "Sports news",
            true
        ) {}
    }
}
