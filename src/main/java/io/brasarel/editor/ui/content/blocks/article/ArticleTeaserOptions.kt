/*
 * Builds a dialog for picking one of four article teaser styles, where each style is shown as a
 * tappable mock card made of placeholder bars. articleTeaserOptions keeps the dialog's visibility
 * and a pending style in remembered state. It returns a pair: a composable that draws the dialog
 * and a setter that opens or closes it. The caller must place the composable in its tree and call
 * the setter to show it. Taps on cards only change the pending style, and onChanged receives it
 * solely through the confirm button; resId maps each style to its label string.
 */
package io.brasarel.editor.ui.content.blocks.article

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import io.brasarel.components.util_debug.DebugFullScreenButton
import io.brasarel.components.utils.onClick
import io.brasarel.editor.api.Block
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Typography
import io.brasarel.editor.ui.components.dialog.AppDialog

@Preview
@Composable
fun ArticleTeaserOptionsPreview() {
    // Holds the committed style so that confirming in the dialog feeds back into the next call's
    // teaserStyle, mirroring how a real caller would use onChanged.
    var style by remember { mutableStateOf(Block.ArticleBlock.TeaserStyle.Big) }
    // The pair is destructured into the drawing composable and the visibility setter; the dialog
    // stays hidden until the button calls setVisible(true).
    val (dialog, setVisible) = articleTeaserOptions(
        teaserStyle = style,
        onChanged = { style = it },
    )
    // The returned composable must be invoked on every composition, otherwise flipping visibility
    // would have nothing to draw.
    dialog()
    DebugFullScreenButton(
        title = "open",
        onClick = {
            setVisible(true)
        },
    )
}


/**
 * Returns the dialog and its visibility setter rather than drawing directly, so a caller can put
 * the dialog in one place and trigger it from another. The pending style starts as teaserStyle,
 * and confirming reports it through onChanged before hiding the dialog.
 */
@Composable
internal fun articleTeaserOptions(
    teaserStyle: Block.ArticleBlock.TeaserStyle,
    onChanged: (Block.ArticleBlock.TeaserStyle) -> Unit,
): Pair<@Composable () -> Unit, (Boolean) -> Unit> {
    // Starts hidden; the dialog appears only after the returned setter is called with true.
    var isVisible by remember { mutableStateOf(false) }
    val setVisible = { value: Boolean -> isVisible = value }
    // This remember has no key, so a different teaserStyle passed on later recompositions does not
    // replace the pending value. Dismissing also leaves the pending value as last tapped.
    var style by remember { mutableStateOf(teaserStyle) }
    // The lambda reads isVisible and style when it runs, so changing either recomposes whatever
    // calls it.
    val content = @Composable {
        if (isVisible) {
            AppDialog(
                stringResource(R.string.editor_actions_popup_teaser_style),
                stringResource(R.string.editor_action_done),
                onConfirm = {
                    onChanged(style)
                    setVisible(false)
                },
                onDismiss = { setVisible(false) },
                content = {
                    Content(
                        style = style,
                        onSelect = {
                            style = it
                        },
                    )
                }
            )
        }
    }
    // Both elements close over the same remembered isVisible, which links the setter to the
    // drawing composable.
    return content to setVisible
}

/**
 * The when is used as an expression and has no else branch, so it must cover every TeaserStyle; a
 * new style needs a branch here.
 */
val Block.ArticleBlock.TeaserStyle.resId
    get() = when (this) {
        Block.ArticleBlock.TeaserStyle.Standard -> R.string.editor_teaser_style_standard
        Block.ArticleBlock.TeaserStyle.Big -> R.string.editor_teaser_style_big
        Block.ArticleBlock.TeaserStyle.SmallWithoutIntro -> R.string.editor_teaser_style_small_no_intro
        Block.ArticleBlock.TeaserStyle.SmallWithIntro -> R.string.editor_teaser_style_small
    }

/**
 * Stacks the four preview cards in a scrollable column. A card is checked when its style equals
 * style, and tapping a card passes that card's fixed style to onSelect. Selection is therefore
 * single-choice: exactly one card matches any given style.
 */
@Composable
private fun Content(
    style: Block.ArticleBlock.TeaserStyle,
    onSelect: (Block.ArticleBlock.TeaserStyle) -> Unit,
) {
    // fillMaxSize combined with verticalScroll lets the list scroll when the four cards are taller
    // than the dialog area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xffF8F8F8))
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TeaserStandard(
            checked = style == Block.ArticleBlock.TeaserStyle.Standard,
            onClick = { onSelect(Block.ArticleBlock.TeaserStyle.Standard) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        TeaserBig(
            checked = style == Block.ArticleBlock.TeaserStyle.Big,
            onClick = { onSelect(Block.ArticleBlock.TeaserStyle.Big) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        SmallWithoutIntro(
            checked = style == Block.ArticleBlock.TeaserStyle.SmallWithoutIntro,
            onClick = { onSelect(Block.ArticleBlock.TeaserStyle.SmallWithoutIntro) }
        )
        Spacer(modifier = Modifier.height(16.dp))
        SmallWithIntro(
            checked = style == Block.ArticleBlock.TeaserStyle.SmallWithIntro,
            onClick = { onSelect(Block.ArticleBlock.TeaserStyle.SmallWithIntro) }
        )
    }
}

/**
 * Placeholder colors for the mock cards: sourceColor tints the short first bar and textColor tints
 * the remaining bars.
 */
private val sourceColor = Color(0xffEBF6FC)
/**
 * The translucent variants are used on the Big card, whose body sits on a half-transparent primary
 * background instead of white.
 */
private val sourceColorWhite = sourceColor.copy(alpha = .5f)
private val textColor = Color(0xffEBEBEB)
private val textColorWhite = textColor.copy(alpha = .4f)

/**
 * Mock of the standard teaser: a 90dp tinted header stands in for the image, and a white body
 * holds bars that suggest a source line, a two-line headline and a two-line intro.
 */
@Composable
private fun TeaserStandard(
    checked: Boolean = true,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(colorResource(R.color.editor_white))
            .onClick(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(colorResource(R.color.editor_primary).copy(.5f))
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.editor_teaser_style_standard),
                style = Typography.Editor.teaser
            )
            // The weighted spacer takes all leftover width in the row, which pushes the checkbox
            // icon to the far end.
            Spacer(modifier = Modifier.weight(1f))
            // The icon is chosen only by checked; the empty contentDescription gives it no spoken
            // label of its own.
            Image(
                painter = if (checked) painterResource(R.drawable.ic_circle_checkbox_checked)
                else painterResource(R.drawable.ic_circle_checkbox_unchecked),
                contentDescription = "",
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextLine(sourceColor, 16.dp, .25f)
            Spacer(modifier = Modifier.height(16.dp))
            TextLine(textColor, 16.dp, .85f)
            Spacer(modifier = Modifier.height(8.dp))
            TextLine(textColor, 16.dp, .65f)
            Spacer(modifier = Modifier.height(20.dp))
            // The 8dp bars are half the height of the headline bars and are meant to suggest
            // smaller intro text.
            TextLine(textColor, 8.dp, .75f)
            Spacer(modifier = Modifier.height(4.dp))
            TextLine(textColor, 8.dp, .55f)
        }
    }
}

/**
 * Draws one rounded placeholder bar whose width is a fraction of the available width. For example,
 * 300dp available with width .25f gives a 75dp bar. The 100dp corner radius is larger than half of
 * either bar height used here, so the ends come out fully round.
 */
@Composable
private fun TextLine(
    color: Color = sourceColor,
    height: Dp = 16.dp,
    width: Float = .4f,
) = Box(
    modifier = Modifier
        .fillMaxWidth(width)
        .height(height)
        .clip(RoundedCornerShape(100.dp))
        .background(color),
    contentAlignment = Alignment.TopStart,
) {}

/**
 * Mock of the big teaser: the body shares the header's tinted background, so the bars use the
 * translucent colors. It has no intro bars.
 */
@Composable
private fun TeaserBig(
    checked: Boolean = true,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(colorResource(R.color.editor_white))
            .onClick(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .background(colorResource(R.color.editor_primary).copy(.5f))
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.editor_teaser_style_big),
                style = Typography.Editor.teaser
            )
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = if (checked) painterResource(R.drawable.ic_circle_checkbox_checked)
                else painterResource(R.drawable.ic_circle_checkbox_unchecked),
                contentDescription = "",
            )
        }
        // The same half-alpha primary tint as the header makes the whole card read as one large
        // image area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.editor_primary).copy(.5f))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TextLine(sourceColorWhite, 16.dp, .25f)
            Spacer(modifier = Modifier.height(16.dp))
            TextLine(textColorWhite, 16.dp, .85f)
            Spacer(modifier = Modifier.height(8.dp))
            TextLine(textColorWhite, 16.dp, .65f)
        }
    }
}

/**
 * Mock of a small teaser without intro: the bars sit beside a 100dp square image placeholder,
 * below a header that has no tinted band.
 */
@Composable
private fun SmallWithoutIntro(
    checked: Boolean = true,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(colorResource(R.color.editor_white))
            .onClick(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.editor_teaser_style_small_no_intro),
                style = Typography.Editor.teaser
            )
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = if (checked) painterResource(R.drawable.ic_circle_checkbox_checked)
                else painterResource(R.drawable.ic_circle_checkbox_unchecked),
                contentDescription = "",
            )
        }
        // The 2dp top padding keeps this row close to the title row, which already ends with 16dp
        // of padding.
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 2.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the bars whatever width the 100dp square leaves. Their fractions
            // are therefore measured against that reduced width, not the full card width.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TextLine(sourceColor, 16.dp, .25f)
                Spacer(modifier = Modifier.height(16.dp))
                TextLine(textColor, 16.dp, .85f)
                Spacer(modifier = Modifier.height(8.dp))
                TextLine(textColor, 16.dp, .65f)
            }
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(colorResource(R.color.editor_primary).copy(.5f))
            )
        }
    }
}

/**
 * Mock of a small teaser with intro: it uses the same title row and bars-plus-square row as
 * SmallWithoutIntro, plus full-width 8dp intro bars underneath.
 */
@Composable
private fun SmallWithIntro(
    checked: Boolean = true,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(colorResource(R.color.editor_white))
            .onClick(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.editor_teaser_style_small),
                style = Typography.Editor.teaser
            )
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = if (checked) painterResource(R.drawable.ic_circle_checkbox_checked)
                else painterResource(R.drawable.ic_circle_checkbox_unchecked),
                contentDescription = "",
            )
        }
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 2.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TextLine(sourceColor, 16.dp, .25f)
                Spacer(modifier = Modifier.height(16.dp))
                TextLine(textColor, 16.dp, .85f)
                Spacer(modifier = Modifier.height(8.dp))
                TextLine(textColor, 16.dp, .65f)
            }
            Box(
                modifier = Modifier
                    .size(100.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(colorResource(R.color.editor_primary).copy(.5f))
            )
        }
        // The top padding is 0 because the row above already ends with 16dp of bottom padding.
        Column(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // These intro bars are outside the weighted column, so their fractions are taken from
            // the full card width minus 32dp of padding.
            TextLine(textColor, 8.dp, .6f)
            Spacer(modifier = Modifier.height(4.dp))
            TextLine(textColor, 8.dp, .85f)
            Spacer(modifier = Modifier.height(4.dp))
            TextLine(textColor, 8.dp, .5f)
        }
    }
}
