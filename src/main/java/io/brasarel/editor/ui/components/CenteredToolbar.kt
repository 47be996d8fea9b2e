/*
 * Draws a toolbar in Compose: a full-width, raised surface whose top row splits into start, center
 * and end boxes by width weights 1:2:1, with an optional block stacked underneath. Each slot is a
 * lambda with a BoxScope receiver, so callers can align content inside its own area. ToolbarButton
 * and ToolbarTitle can be passed as slot content. The button colors its label and start icon by
 * its enabled flag, and the title always uses one fixed style.
 */
package io.brasarel.editor.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.brasarel.components.AppFonts
import io.brasarel.components.utils.onClick
import io.brasarel.editor.ui.R

@Composable
fun CenteredToolbar(
    title: @Composable BoxScope.() -> Unit = { },
    startContent: @Composable BoxScope.() -> Unit = { },
    endContent: @Composable BoxScope.() -> Unit = { },
    bottomContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    // The 4dp elevation casts a shadow that sets the bar apart from the content under it.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        elevation = 4.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The row is fixed at 42dp tall with 4dp vertical padding, which leaves 34dp for the
            // boxes. Each box fills that height and centers its own content, so Alignment.Top on
            // the row has no visible effect.
            Row(
                modifier = Modifier
                    .height(42.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // 左侧按钮容器
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    startContent()
                }

                // Both 4dp spacers are taken out before the weights share the rest. On a 360dp
                // screen, 360 minus 32 padding minus 8 spacing leaves 320, split 80/160/80.
                // Because the side weights are equal, the title stays centered whatever the
                // buttons hold.
                Spacer(modifier = Modifier.width(4.dp))

                // 中间标题容器
                Box(
                    modifier = Modifier
                        .weight(2f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    title()
                }

                Spacer(modifier = Modifier.width(4.dp))

                // 右侧按钮容器
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight(),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    endContent()
                }
            }

            // Runs in the Column's scope, so it sits under the 42dp row without the row's
            // horizontal padding. When it is null, the toolbar is only the row.
            bottomContent?.invoke(this)
        }
    }
}

@Preview
@Composable
private fun CenteredToolbarPreview() {
    // With all slots empty, the preview shows just the blank raised bar.
    CenteredToolbar(
        title = { },
        startContent = { },
        endContent = { }
    )
}


@Composable
fun ToolbarButton(
    @StringRes title: Int,
    @DrawableRes iconStart: Int? = null,
    @DrawableRes iconEnd: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The modifier order matters here: onClick comes after fillMaxHeight, so it wraps the
    // full-height row and not just the text.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .onClick(
                24.dp,
                enabled,
                onClick,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The start icon gets the same tint as the label: the primary color when enabled, gray
        // when disabled.
        if (iconStart != null) {
            Image(
                painter = painterResource(iconStart),
                contentDescription = stringResource(title),
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(
                    color = if (enabled) colorResource(R.color.editor_primary) else colorResource(R.color.editor_gray)
                )
            )
            // The spacer is added only when the icon exists, so a text-only button has no leading
            // gap.
            Spacer(modifier = Modifier.width(2.dp))
        }
        Text(
            text = stringResource(title),
            style = TextStyle(
                color = if (enabled) colorResource(R.color.editor_primary) else colorResource(R.color.editor_gray),
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontFamily = AppFonts.text,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
            ),
        )
        // The end icon has no color filter, so it keeps its drawable colors in either state. Both
        // icons reuse the title string as their content description.
        if (iconEnd != null) {
            Spacer(modifier = Modifier.width(2.dp))
            Image(
                painter = painterResource(iconEnd),
                contentDescription = stringResource(title),
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Crop
            )
        }
    }
}


@Composable
fun ToolbarTitle(
    @StringRes title: Int,
) {
    // No line limit is set, so a long title wraps inside the center box.
    Text(
        text = stringResource(title),
        style = TextStyle(
            color = colorResource(R.color.black),
            fontSize = 18.sp,
            fontWeight = FontWeight.W600,
            fontFamily = AppFonts.text,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        ),
    )
}
