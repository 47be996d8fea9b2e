/*
 * Draws one tappable drawer row from resource IDs: an icon, then a text label, both in the same
 * tint colour. A preview renders one sample row.
 */
package io.brasarel.app.new_design.main.components.drawer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.brasarel.app.R
import io.brasarel.components.AppTypography
import io.brasarel.components.utils.onClick

@Composable
fun DrawerSmallItem(
    @DrawableRes icon: Int, @StringRes title: Int, tint: Color = Color(0xFF43445B),
    onClick: () -> Unit
) {
    // The click modifier comes first, so it wraps the bounds after both paddings. Horizontal
    // padding is applied before fillMaxWidth and vertical padding after it.
    Row(
        modifier = Modifier
            .onClick(onClick = { onClick() })
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // ContentScale.None draws the drawable at its own size without scaling. The title string
        // doubles as the accessibility description.
        Image(
            painterResource(icon),
            contentDescription = stringResource(title),
            modifier = Modifier,
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(tint)
        )

        Spacer(Modifier.width(12.dp))

        Text(
            stringResource(title), style = AppTypography.body_normal, color = tint
        )
        // Weight 1f takes whatever width is left after the text, keeping icon and label at the
        // start.
        Spacer(Modifier.weight(1f))
    }
}

@Preview
@Composable
fun DrawerSmallItemPreview() {
    // Leaves tint unset, so the preview shows the default colour on both icon and text.
    DrawerSmallItem(
        icon = R.drawable.ic_drawer_settings_and_privacy,
        title = R.string.drawer_item_bookmars, onClick = {})
}
