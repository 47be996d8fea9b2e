/*
 * Draws the editor's 44dp top bar, which holds a title, the current story name with an optional
 * dropdown arrow, and a cancel button, above a bottom divider. The selectMixEnabled flag controls
 * both whether taps on the story area reach onStorySelect and whether the arrow is shown. The
 * preview renders the bar with sample text and empty callbacks.
 */
package io.brasarel.editor.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.brasarel.components.AppFonts
import io.brasarel.components.Colors
import io.brasarel.editor.ui.components.toolbar.ToolbarButton

@Composable
internal fun EditorToolbar(
  story: String,
  selectMixEnabled: Boolean,
  onStorySelect: () -> Unit,
  onCancel: () -> Unit,
) {

  // The divider is drawn at y = size.height, so half of its stroke lies below the bar. Its width
  // is 2.dp.value, which is the plain number 2 used as pixels and is not scaled by density.
  Row(
    modifier = Modifier
      .height(44.dp)
      .fillMaxWidth()
      .background(Res.colors.white)
      .drawBehind {
        // bottom divider line
        drawLine(
          Color.LightGray,
          Offset(0f, size.height),
          Offset(size.width, size.height),
          2.dp.value
        )
      }
      .padding(start = 16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = stringResource(R.string.editor_title_post_in),
      style = TextStyle(
        color = Colors.txt_prominent(),
        fontSize = 18.sp,
        fontWeight = FontWeight(600),
        fontFamily = AppFonts.text,
        textAlign = TextAlign.Center,
        lineHeight = 24.sp,
      )
    )
    Spacer(modifier = Modifier.width(8.dp))
    // weight(1f) gives this row all leftover width, which pushes the cancel button to the end. The
    // 32dp end padding keeps space before the button. With enabled set to false, clickable ignores
    // taps.
    Row(
      modifier = Modifier
        .weight(1f)
        .padding(end = 32.dp)
        .clickable(selectMixEnabled, onClick = { onStorySelect() }),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // weight(1f, false) lets the name shrink to make room for the arrow without stretching to
      // fill the row. A short name stays next to the arrow, and a long one is cut to one
      // ellipsized line. copy swaps the primary color for Colors.accent.
      Text(
        text = story,
        modifier = Modifier
          .weight(1f, false),
        style = TextStyle(
          color = Res.colors.primary,
          fontSize = 18.sp,
          fontWeight = FontWeight(600),
          fontFamily = AppFonts.text,
          textAlign = TextAlign.Center,
          lineHeight = 24.sp,
        ).copy(color = Colors.accent),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
      )
      if (selectMixEnabled) {
        // This branch uses the same flag as clickable, so the arrow appears exactly when tapping
        // opens the story selection.
        Image(
          painter = painterResource(id = R.drawable.ic_component_arrow_down),
          contentDescription = "",
          modifier = Modifier.size(24.dp),
          colorFilter = ColorFilter.tint(Res.colors.primary)
        )
      }

    }

    ToolbarButton(
      text = stringResource(id = R.string.editor_actions_popup_cancel),
      color = Res.colors.primary,
      onClick = onCancel,
    )
  }

}

@Preview
@Composable
internal fun EditorToolbarPreview() {
  // The two trailing lambdas are passed by position and fill onStorySelect and then onCancel.
  EditorToolbar(
    story = "My mix",
    selectMixEnabled = true,
    {},
    {},
  )
}
