/*
 * Renders an article block as an editable comment field above a bordered card showing the
 * article's optional teaser image, source, title and abstract. Comment edits flow out through
 * onChanged as a modified copy of the block, so the caller owns the state and must pass the
 * updated block back in for the text to change. The card's three-dot icon navigates to the
 * "edit-article" route instead of reporting a change.
 */
package io.brasarel.editor.ui.content.blocks.article

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.rememberAsyncImagePainter
import io.brasarel.components.utils.onClick
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.Image as ApiImage
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Typography
import io.brasarel.editor.ui.content.blocks.text.TextualBlock
import io.brasarel.editor.ui.theme.TextInputSettings

/**
 * Stateless: nothing is stored here, and every edit is reported as a whole new ArticleBlock built
 * from the block passed in.
 */
@Composable
fun ArticleItem(
    navController: NavController,
    block: Block.ArticleBlock,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    onChanged: (Block.ArticleBlock) -> Unit
) {
    Column(modifier = modifier) {
        TextualBlock(
            value = block.comment.first,
            inputSettings = TextInputSettings.Comment,
            focus = focusRequester
        ) {
            // The comment is a pair, and only its first element is edited; the second is carried
            // over unchanged from the current block, so a typed value "Hi" yields comment = "Hi"
            // to the old second value.
            onChanged(block.copy(comment = it to block.comment.second))
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Background, border and clip are applied before padding, so they cover the full card
        // while only the content is inset by 16dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(10.dp))
                .border(0.5.dp, Color.LightGray, RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // When teaser is null no image is emitted, and the source column starts at the
                // card's left edge, keeping only its own 16dp horizontal padding.
                block.teaser?.let {
                    Image(
                        painter = rememberAsyncImagePainter(it.uri),
                        contentDescription = "",
                        modifier = Modifier
                            .size(60.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
                // weight(1f) gives this column all the width left after the 60dp teaser and the
                // menu icon, which pushes the icon to the row's end; the column is centred
                // vertically even though the row aligns its children to the top.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Text(
                            text = block.source,
                            style = Typography.Editor.linkSource
                        )
                        // The arrow is tinted with the source text style's colour so that icon and
                        // label share one colour.
                        Image(
                            painter = painterResource(id = R.drawable.ic_editor_link_arrow_right),
                            contentDescription = "",
                            modifier = Modifier.size(18.dp),
                            colorFilter = ColorFilter.tint(Typography.Editor.linkSource.color)
                        )
                    }
                }
                Box(
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Tapping the icon navigates to a fixed route string; nothing from this block
                    // is placed in the route.
                    Image(
                        painter = painterResource(id = R.drawable.ic_editor_3_dot),
                        contentDescription = "",
                        modifier = Modifier
                            .onClick(24.dp) {
                                navController.navigate("edit-article")
                            }
                            .background(
                                color = Color(0xFFDEDEDE).copy(alpha = 0.5f),
                                shape = CircleShape,
                            ),
                    )
                }
            }
            // Title and abstract sit below the header row with no spacer between them; the
            // abstract spans the card's full width.
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = block.title, style = Typography.Editor.linkTitle)
            Text(
                text = block.abstract,
                modifier = Modifier.fillMaxWidth(),
                style = Typography.Editor.linkAbstract,
            )
        }
    }
}

/**
 * Preview only: it supplies a sample block with a remote teaser, a fresh navigation controller and
 * a remembered focus requester, and ignores changes, so edits typed in the preview are never kept.
 */
@Preview
@Composable
fun LinkBlockArticlePreview() {
    ArticleItem(
        navController = rememberNavController(),
        block = Block.ArticleBlock(
            source = "9to5Mac",
            title = "HomeKit Weekly: Aqara brings a hub-free contact sensor with Matter support that offers some unique use cases",
            abstract = "Aqara's new Matter-enabled contact sensor is a great way to create smart home automations for doors, windows, or blinds.",
            author = "Jamie Fenwick",
            teaser = ApiImage.Remote(
                uri = Uri.parse("https://9to5mac.com/wp-content/uploads/sites/6/2023/06/Aqara-Door-Sensor-2.jpg?quality=82&strip=all"),
                width = 929,
                height = 464,
                0L
            ),
            url = "https://9to5mac.com/2023/07/06/aqara-matter-contact-sensor/"
        ),
        focusRequester = remember { FocusRequester() },
        onChanged = { }
    )
}
