/*
 * Draws the draft editor's bottom bar: icon buttons that ask for draft fields, a tappable area
 * showing the chosen channel and destination, and a publish button. DraftToolbar keeps no state of
 * its own. Every value comes in as a parameter, and every tap is passed on to a lambda from the
 * caller. The private IconButton and Target helpers each draw one piece of the row. The field menu
 * opener from showDraftFieldsPopup is set up before the Row so the add button can use it.
 */
package io.brasarel.editor.ui.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.brasarel.components.AppFonts
import io.brasarel.components.utils.onClick
import io.brasarel.editor.domain.models.Target
import io.brasarel.editor.domain.models.TargetChannel
import io.brasarel.editor.domain.models.TargetChat
import io.brasarel.editor.ui.Colors
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.components.RoundedProgressButton

@Composable
fun DraftToolbar(
    options: List<DraftField> = DraftField.values().toList(),
    publishEnabled: Boolean = false,
    isPublishing: Boolean = false,
    target: Pair<TargetChannel, Target>? = null,
    targetVisible: Boolean = true,
    isPublishNow: Boolean = false,
    onFieldSelected: (field: DraftField) -> Unit = {},
    onTargetSelect: () -> Unit = {},
    onPublishClick: () -> Unit = {},
) {

    // The result becomes the add button's click handler, so it is a no-argument function. The
    // popup is built from options and reports the picked field through onFieldSelected.
    val showDraftFields = showDraftFieldsPopup(
        list = options, onSelected = onFieldSelected
    )

    // Background comes first and drawBehind after it, so the top line is painted over the grey
    // fill. Padding is applied last, which lets the line span the full width while the children
    // are inset by 8dp. SpaceBetween only spreads the fixed-width items; the weighted Target or
    // Spacer takes up all the width left over.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(58.dp)
            .background(color = Color(0xffebebeb))
            .drawBehind {
                // divider line along the top edge
                drawLine(
                    color = Color.LightGray,
                    start = Offset(0f, 0f),
                    end = Offset(size.width, 0f),
                    strokeWidth = 2.dp.value
                )
            }
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The add button appears for any non-empty options, so an empty list hides it and leaves
        // its popup unreachable.
        if (options.isNotEmpty()) {
            IconButton(
                icon = R.drawable.ic_editor_add,
                onClick = showDraftFields
            )
        }

        // Tapping the image button skips the popup and reports AddImage straight to
        // onFieldSelected.
        if (options.contains(DraftField.AddImage)) {
            IconButton(
                icon = R.drawable.ic_editor_action_add_image,
                onClick = { onFieldSelected(DraftField.AddImage) }
            )
        }

        // A null target gives null here, and null is not a TargetChat, so the schedule button also
        // shows before any target is chosen. This check does not look at options, so the button
        // can appear even when AddSchedule is not in the list.
        if (target?.second !is TargetChat) {
            IconButton(
                icon = R.drawable.ic_editor_action_add_schedule,
                onClick = { onFieldSelected(DraftField.AddSchedule) }
            )
        }


        // When the target is hidden, a weighted Spacer fills its width so the publish button still
        // sits at the right end.
        if (targetVisible) {
            Target(
                modifier = Modifier.weight(1f),
                target = target,
                onClick = onTargetSelect
            )
        } else {
            Spacer(modifier = Modifier.weight(1f))
        }

        // isPublishNow only picks the label, editor_publish or editor_post. Taps go to the same
        // onPublishClick either way, and enabled and inProgress are passed through as given.
        RoundedProgressButton(
            title = if (isPublishNow)
                stringResource(R.string.editor_publish)
            else
                stringResource(R.string.editor_post),
            enabled = publishEnabled,
            inProgress = isPublishing,
            onClick = onPublishClick
        )
    }
}

/**
 * onClick is applied before padding and size, so the tap area covers the 8dp padding around the
 * 24dp icon, 40dp across. The empty contentDescription gives the icon no spoken label.
 */
@Composable
private fun IconButton(
    icon: Int,
    onClick: () -> Unit
) {
    Image(
        painter = painterResource(icon),
        contentDescription = "",
        modifier = Modifier
            .onClick(32.dp, onClick = onClick)
            .padding(8.dp)
            .size(24.dp)
    )
}

@Composable
private fun Target(
    modifier: Modifier = Modifier,
    target: Pair<TargetChannel, Target>? = null,
    onClick: () -> Unit = {}
) {
    // fillMaxHeight, with onClick placed before padding, makes the whole bar height and the
    // horizontal padding respond to taps.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .onClick(onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // With a target, the channel title goes on the first line and the target title on the
        // second. Each is cut to one line with an ellipsis so long names cannot push the publish
        // button out.
        if (target != null) {

            Text(
                text = target.first.title,
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    fontFamily = AppFonts.text,
                    fontWeight = FontWeight(500),
                    color = colorResource(R.color.editor_primary)
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Text(
                text = target.second.title,
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                    fontFamily = AppFonts.text,
                    fontWeight = FontWeight(400),
                    color = Colors.Text.Secondary,
                    textAlign = TextAlign.Center,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        } else {
            // With no target, a fixed "Share to" label and a down arrow invite the user to pick
            // one.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = "Share to",
                    style = TextStyle(
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        fontFamily = AppFonts.text,
                        fontWeight = FontWeight(500),
                        color = Colors.Text.Base,
                        textAlign = TextAlign.Center,
                    )
                )
                Image(
                    painter = painterResource(R.drawable.ic_editor_link_arrow_down),
                    contentDescription = ""
                )
            }
        }

    }
}
