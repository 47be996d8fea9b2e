/*
 * renders one option-dialog section as a title above a rounded card whose options each become a
 * TextOptionCell. onClick and content pass straight through to every cell, so the caller controls
 * both click handling and any extra row content per option. the two previews build a section with
 * String values and one with String-to-Boolean pair values.
 */
package io.brasarel.editor.ui.components.dialog.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import io.brasarel.components.Colors
import io.brasarel.editor.ui.components.utils.TextValue
import io.brasarel.editor.ui.components.utils.draw

/** displays the section title followed by its options, drawn via [draw] inside a rounded card */
@Composable
fun <T> OptionDialogSection(
  section: Section<T>,
  onClick: (option: T) -> Unit,
  content: @Composable RowScope.(option: T) -> Unit = {}
) {
  // only the start, top and end are padded, so there is no space below the card.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(start = 16.dp, top = 16.dp, end = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // this 16dp inset adds to the outer 16dp, placing the title 32dp from the parent's start edge,
    // while the card stays at 16dp.
    Text(
      modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
      text = section.title.value(),
    )
    
    // the background paints the rounded fill, and the clip cuts the cells and their touch feedback
    // to the same 14dp corners.
    Column(
      modifier = Modifier
        .background(Colors.primaryBackground, shape = RoundedCornerShape(14.dp))
        .clip(RoundedCornerShape(14.dp)),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // draw receives a per-option cell builder and a Divider as the separator slot, and every
      // cell gets the same onClick and content.
      section.options.draw(
        content = { option ->
          TextOptionCell(
            option = option,
            onClick = onClick,
            content = content,
          )
        },
        divider = { Divider() },
      )
    }
  }
}

@Preview
@Composable
private fun TextOptionDialogSectionPreview() {
  val section = Section(
    title = TextValue.StringValue("Section A"),
    options = listOf(
      Option("option_a", TextValue.StringValue("Option A")),
      Option("option_b", TextValue.StringValue("Option B")),
      Option("option_c", TextValue.StringValue("Option C")),
      Option("option_d", TextValue.StringValue("Option D")),
      Option("option_e", TextValue.StringValue("Option E")),
    ),
  )
  // content is left at its empty default, so the cells get no extra row content.
  OptionDialogSection(section, onClick = {})
}

@Preview
@Composable
private fun SelectOptionDialogSectionPreview() {
  val section = Section(
    title = TextValue.StringValue("Section A"),
    options = listOf(
      Option("option_a" to false, TextValue.StringValue("Option A")),
      Option("option_b" to true, TextValue.StringValue("Option B")),
      Option("option_c" to false, TextValue.StringValue("Option C")),
      Option("option_d" to false, TextValue.StringValue("Option D")),
      Option("option_e" to false, TextValue.StringValue("Option E")),
    ),
  )
  // T is inferred as Pair<String, Boolean> here, and the trailing lambda explicitly passes empty
  // row content.
  OptionDialogSection(section, onClick = {}) {}
}
