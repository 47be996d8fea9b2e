/*
 * Draws one large drawer entry as a rounded, bordered row. The row holds an icon on a tinted tile,
 * the title text, and an expand arrow pushed to the far end.
 */
package io.brasarel.app.new_design.main.components.drawer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.dp
import io.brasarel.app.R
import io.brasarel.components.utils.onClick

@Composable
fun DrawerBigItem(@DrawableRes icon: Int, @StringRes title: Int) {
    // The 16dp padding comes before fillMaxWidth and the border, so it acts as an outer margin.
    // The 12dp padding comes after onClick and sits inside the border.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, Color(0xFFDCDCE4), RoundedCornerShape(12.dp))
            .onClick { }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // ContentScale.None draws the icon at its own size, centered in the 44dp tile.
        Image(
            painter = painterResource(icon),
            contentDescription = stringResource(title),
            modifier = Modifier
                .size(44.dp)
                .background(Color(0xFFF3F3F6), RoundedCornerShape(10.dp)),
            contentScale = ContentScale.None
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(text = stringResource(title))
        // The weighted spacer takes the leftover width, so the arrow always sits at the end.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_drawer_item_expand),
            contentDescription = stringResource(title)
        )
    }
}

@Composable
fun DrawerBigItemPreview() {
    // Shows the item filled with the bookmark icon and title.
    DrawerBigItem(icon = R.drawable.ic_drawer_bookmark, title = R.string.drawer_item_bookmars)
}
