/*
 * Renders a social-post block in the editor as a Compose column. The top part is an editable
 * comment field. Below it is a bordered white card that shows the quoted author's avatar, name and
 * handle, the post text and the first image. The only edit path is the comment: each new value is
 * copied into the block and passed to onUpdated, so the caller owns the block and must supply the
 * updated copy for the change to show. The preview builds a sample block and feeds it to
 * SocialItem with a fresh NavController and an empty callback.
 */
package io.brasarel.editor.ui.content.blocks.social

import android.net.Uri
import android.util.Log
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.rememberAsyncImagePainter
import io.brasarel.editor.api.Block
import io.brasarel.editor.api.Image
import io.brasarel.editor.ui.Typography
import io.brasarel.editor.ui.components.PictureField
import io.brasarel.editor.ui.content.blocks.text.TextualBlock
import io.brasarel.editor.ui.theme.TextInputSettings

@Preview
@Composable
fun SocialBlockPreview() {
    // The preview supplies one remote image so that the picture branch of the card is drawn.
    val images = listOf(
        Image.Remote(
            Uri.parse("https://images.example/media/example_photo.jpg"),
            16, 9, 0L
        )
    )
    // The sample has non-blank post text, so the text branch renders as well as the header and
    // image.
    val block = Block.SocialBlock(
        "https://twitter.com/exampleauthor/status/1000000000000000000?s=19",
        "Example Author",
        "exampleauthor",
        "https://images.example/profile/exampleauthor_normal.jpg",
        "",
        "twitter",
        "",
        "#Ukraine: An uncommon 2B26 Grad 122mm multiple rocket launcher on a KaMAZ-5350 chassis was destroyed by a GMLRS strike of the Ukrainian army in #Zaporizhzhia Oblast. https://short.example/abc123",
        images,
    )

    // remember keeps the same FocusRequester across recompositions instead of creating a new one
    // each time.
    val focusRequester = remember { FocusRequester() }
    SocialItem(
        block = block,
        navController = rememberNavController(),
        focusRequester = focusRequester
    ) {
    }
}


/**
 * The modifier is applied only to the outer column. The focusRequester is passed only to the
 * comment field, not to the picture inside the card.
 */
@Composable
fun SocialItem(
    block: Block.SocialBlock,
    navController: NavController,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    onUpdated: (Block.SocialBlock) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        TextualBlock(
            value = block.comment,
            inputSettings = TextInputSettings.Comment,
            focus = focusRequester
        ) { value ->
            Log.d("SocialItem", "() called with: value = $value")
            // The comment field reads block.comment, so a typed value appears only after the
            // caller passes this copied block back in. copy leaves every other field unchanged.
            onUpdated(block.copy(comment = value))
        }

        Spacer(modifier = Modifier.height(8.dp))

        // The background and border use the same 10dp shape so the fill and outline match. Padding
        // comes after them, which places the 16dp inset inside the card rather than around it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(10.dp)
                )
                .border(
                    width = 0.5.dp, color = Color.LightGray,
                    shape = RoundedCornerShape(10.dp)
                )
                .clip(RoundedCornerShape(10.dp))
                .padding(16.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {


                // The avatar is a fixed 60dp square. Crop fills that square whatever the source
                // image's aspect ratio.
                Image(
                    painter = rememberAsyncImagePainter(block.quotePersonImage),
                    contentDescription = "",
                    modifier = Modifier
                        .size(60.dp)
                        .clip(RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.Crop
                )

                // weight(1f) gives this column the row width left after the avatar, so long names
                // are cut at one line instead of widening the row. Its own CenterVertically
                // alignment overrides the row's Top alignment.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = block.quotePerson,
                        maxLines = 1,
                        style = Typography.Editor.Social.author
                    )
                    // The handle and source are joined into one line, so a handle "abc" with
                    // source "xyz" shows "abc via xyz".
                    Text(
                        text = "${block.quotePersonHandle} via ${block.quoteSource}",
                        maxLines = 1,
                        style = Typography.Editor.Social.source
                    )
                }

                Box(contentAlignment = Alignment.TopStart) {

                }
            }
            // ifBlank turns an empty or whitespace-only text into null, so "  " adds neither the
            // spacer nor the Text.
            block.text
                .ifBlank { null }?.let { socialText ->
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = socialText,
                        style = Typography.Editor.Social.content
                    )
                }
            // Only the first image is shown. An empty list adds no spacer and no picture.
            block.images.firstOrNull()?.let { image ->
                Spacer(modifier = Modifier.height(8.dp))
                // menuItems offers every SocialBlockImageOptions entry. The remembered
                // FocusRequester gives the picture its own focus target, separate from the comment
                // field's.
                PictureField(
                    modifier = Modifier,
                    uri = image.uri,
                    ratio = image.ratio,
                    focusRequester = remember { FocusRequester() },
                    rightHolder = "" to false,
                    onRightHolderChanged = {},
                    menuItems = SocialBlockImageOptions.values()
                ) {

                }
            }
        }
    }
}
