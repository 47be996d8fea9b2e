/*
 * Draws one tappable row of an options dialog, with a single-line title and optional trailing
 * content supplied by the caller. Taps and the trailing content both receive the option's data, so
 * a list of these rows can report which option was picked.
 */
package io.brasarel.editor.ui.components.dialog.options

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.brasarel.editor.ui.components.utils.TextValue

/**
 * Two previews show the same cell without a background and in night mode with a background; the
 * click handler ignores the value.
 */
@Preview(showBackground = false)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun OptionDialogOptionPreview() {
    TextOptionCell(
        option = Option("option_a", TextValue.StringValue("Option A")),
        onClick = { _ -> },
    )
}

/**
 * With the default empty content, the row shows only the title.
 */
@Composable
fun <T> TextOptionCell(
    option: Option<T>,
    onClick: (T) -> Unit,
    content: @Composable RowScope.(T) -> Unit = {},
) {
    // clickable comes before padding, so the whole 44dp row, including its horizontal padding,
    // responds to taps and passes option.data to onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable{ onClick(option.data) }
            .padding(
                horizontal = 16.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Row measures unweighted children first, so the trailing content keeps its own width and
        // the weighted title takes whatever is left, cut with an ellipsis on one line.
        Text(
            text = option.title.value(),
            modifier = Modifier.weight(1f),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
        // Placed after the title inside RowScope, so it sits at the row's end, vertically
        // centered.
        content(option.data)
    }
}
