/*
 * Shows a post's text in a tinted bubble drawn from a drawable, followed by a row of tappable
 * hashtags. The bubble text shrinks as the text gets longer. Each hashtag carries its tag id as a
 * string annotation, and a tap maps the touched character back to that id and then to the Tag
 * passed to onTagClick.
 */
package io.brasarel.app.v2.presentation.ui.previews.details.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.updateBounds
import io.kit.base.extentions.trimTo
import io.brasarel.app.R
import io.brasarel.components.AppFonts
import io.brasarel.sdk.data.db.tables.PostTable.Tag

/**
 * The default arguments are sample data, so the composable can be called with no arguments.
 */
@Composable
fun ThreadContent(
    text: String = "Consectetur elit elit exercitation cillum officia dolor consequat mollit nulla reprehenderit culpa amet minim.".trimTo(240),
    tags: List<Tag> = (0..10).map { Tag(id = it.toLong(), "Tag: $it", Tag.Type.External) },
    onTagClick: (Tag) -> Unit = {}
) {
    // Running inside the Context makes this the receiver for the drawable and color lookups below.
    with(LocalContext.current) {
        // getDrawable can return null, and every later use is a ?. call, so a missing drawable
        // only leaves the bubble without a background.
        val bubbleBackground = ContextCompat.getDrawable(this, R.drawable.thread_bg)
        val bubbleBackgroundColor = ContextCompat.getColor(this, R.color.thread_bubble)
        bubbleBackground?.setTint(bubbleBackgroundColor)

        val length = text.length
        // The ranges overlap at 30, 70 and 150, and when takes the first branch that matches. So
        // 30 gives 32.sp, 70 gives 28.sp, 150 gives 24.sp, 100 gives 24.sp and 151 falls through
        // to 18.sp.
        val textSize = when (length) {
            in 0..30 -> 32.sp
            in 30..70 -> 28.sp
            in 70..150 -> 24.sp
            else -> 18.sp
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Thread Bubble
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawBehind {
                        // drawBehind comes before padding in the chain, so size covers the padded
                        // area too. Resetting the bounds on every draw stretches the background to
                        // the bubble's current full size.
                        bubbleBackground?.updateBounds(
                            left = 0,
                            top = 0,
                            right = size.width.toInt(),
                            bottom = size.height.toInt()
                        )
                        // A Drawable draws only on an Android Canvas, so it uses the native canvas
                        // under the Compose one.
                        bubbleBackground?.draw(drawContext.canvas.nativeCanvas)
                    }
                    .padding(start = 20.dp, end = 20.dp, top = 12.dp, bottom = 22.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val fonts = AppFonts

                Text(
                    text = stringResource(id = R.string.thread_title),
                    style = TextStyle(
                        color = colorResource(id = R.color.brasarel_primary_contrast),
                        fontSize = 14.sp,
                        fontFamily = fonts.text
                    )
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = text,
                    style = TextStyle(
                        color = colorResource(id = R.color.brasarel_primary_contrast),
                        fontSize = textSize,
                        fontFamily = fonts.text
                    )
                )
            }

            // Only the "#name" span sits inside the annotation. For example, a tag with id 3 and
            // name "Tag: 3" yields "#Tag: 3 " with annotation "3" over the first seven characters.
            val annotatedStringHashTags = buildAnnotatedString {
                tags.forEach {
                    pushStringAnnotation(tag = "HASHTAG", annotation = it.id.toString())
                    append("#${it.name}")
                    pop()

                    // The separator is outside the annotation, so a tap on a space matches no tag.
                    append(" ")
                }
            }

            // The tapped character index is matched to the HASHTAG annotation covering it, and the
            // id is parsed back to a Long. find returns the first tag with that id, so tags that
            // share an id all resolve to the earliest one.
            ClickableText(
                text = annotatedStringHashTags,
                onClick = { index ->
                    annotatedStringHashTags
                        .getStringAnnotations(tag = "HASHTAG", start = index, end = index)
                        .firstOrNull()
                        ?.item
                        ?.toLongOrNull()?.let { id ->
                            tags.find { tag -> tag.id == id }?.let { tag ->
                                onTagClick(tag)
                            }
                        }
                },
                style = TextStyle(
                    color = colorResource(id = R.color.brasarel_secondary),
                    fontSize = 16.sp,
                    lineHeight = 22.sp
                )
            )
        }
    }
}
