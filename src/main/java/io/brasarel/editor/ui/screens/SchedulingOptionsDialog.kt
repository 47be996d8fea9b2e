/*
 * Builds a scheduling dialog: a toolbar with back and done buttons above a section holding one
 * "publish now" switch. schedulingOptionsDialog passes baseDialog a lambda that renders Content
 * with the dismiss callback it receives and the caller's MutableState, and returns the (Boolean)
 * -> Unit that baseDialog gives back. The switch writes straight into that shared state, so the
 * caller reads the choice from the same object it passed in.
 */
package io.brasarel.editor.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.brasarel.components.AppFonts
import io.brasarel.components.util_debug.DebugFullScreenButton
import io.brasarel.editor.ui.Colors
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Res
import io.brasarel.editor.ui.components.dialog.baseDialog

/**
 * When publishNow is not passed, the default is a remembered state local to this call, so the
 * switch still toggles but no caller sees the value.
 */
@Composable
private fun Content(
    dismiss: () -> Unit = {},
    publishNow: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = stringResource(R.string.editor_action_add_schedule)
        val backText = stringResource(R.string.editor_actions_popup_back)
        val doneText = stringResource(R.string.editor_action_done)
        // Each button is a Triple of label, flag and click lambda. Both call dismiss, so back and
        // done act the same and neither resets the switch: a change made before pressing back
        // stays in publishNow.
        DialogToolbar(
            title,
            startButton = Triple(backText, true) { dismiss() },
            endButton = Triple(doneText, true) { dismiss() }
        )
        // Fills the space below the toolbar with the popup background and insets the section by
        // 16dp on all sides.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Res.colors.editor_popup_background)
                .padding(all = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.editor_section_title),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            SwitchItem(publishNow)
        }
    }
}

/**
 * Shows the dialog from a debug full-screen button by calling the returned function with true.
 */
@Composable
private fun SchedulingOptionsDialogPreview() {
    // Remembered so the switch value survives recomposition of the preview.
    var state =  remember { mutableStateOf(false) }
    val visible = schedulingOptionsDialog(state)
    DebugFullScreenButton("Open") { visible(true) }
}

/**
 * Renders one 44dp white row with 14dp rounded corners, a one-line label on the left and a switch
 * on the right.
 */
@Composable
private fun SwitchItem(
    checked: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(RoundedCornerShape(size = 14.dp))
            .background(
                Res.colors.white
            )
            .padding(
                horizontal = 16.dp,
                vertical = 0.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.brasarel_publicher_option_publish_now),
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 22.sp,
                fontFamily = AppFonts.text,
                fontWeight = FontWeight(400),
                color = Colors.Text.Base
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // A weight of 1f takes all width left over, which pushes the switch to the row's end edge.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // Checked state comes from the shared MutableState and each toggle writes the new value
        // back into it. The recomposition that follows redraws the switch.
        Switch(
            checked = checked.value,
            onCheckedChange = { checked.value = it },
            colors = SwitchDefaults.colors(
                checkedThumbColor = Res.colors.primary
            )
        )
    }
}

/**
 * Each composition that calls this binds the dialog to the given publishNow.
 */
@Composable
fun schedulingOptionsDialog(
    publishNow: MutableState<Boolean>
): (Boolean) -> Unit = baseDialog { Content(it, publishNow) }
