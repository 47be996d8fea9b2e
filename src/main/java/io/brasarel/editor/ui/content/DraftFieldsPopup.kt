/*
 * Shows a dialog anchored to the bottom of the screen that lists DraftField entries as tappable
 * rows, each with an icon and a title. showDraftFieldsPopup keeps a remembered visibility flag,
 * composes DraftFieldsPopup only while the flag is true, and returns a lambda that sets it. The
 * caller composes it during composition and invokes the lambda later, for example from a click.
 * Picking a row reports the field and then dismisses, which clears the flag.
 */
package io.brasarel.editor.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import io.brasarel.components.utils.onClick

/**
 * With usePlatformDefaultWidth off, the Box can fill the whole window, and the Box's onClick
 * modifier is given onDismissRequest. The card sits at its bottom centre.
 */
@Composable
private fun DraftFieldsPopup(
    list: List<DraftField> = DraftField.values().toList(),
    onSelected: (field: DraftField) -> Unit = {},
    onDismissRequest: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Box(
            modifier = Modifier
                .onClick(0.dp, onClick = onDismissRequest)
                .fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // onSelected runs before onDismissRequest, so the caller sees the choice while the
            // popup is still composed. The dismiss call then sets the flag in showDraftFieldsPopup
            // back to false.
            DraftFieldsPopupContent(list = list, onSelected = { field ->
                onSelected(field)
                onDismissRequest()
            })
        }
    }
}

@Composable
private fun DraftFieldsPopupCell(
    field: DraftField = DraftField.AddAudio,
    onSelected: (field: DraftField) -> Unit = {},
) {
    // onClick is applied before padding, so it covers the full 60dp row, not just the inset
    // content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .onClick { onSelected(field) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title string is also the content description, so accessibility services announce the
        // same text that is shown beside the icon.
        Image(
            painter = painterResource(id = field.icon),
            contentDescription = stringResource(id = field.title),
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = stringResource(id = field.title))
    }
}

@Composable
private fun DraftFieldsPopupContent(
    list: List<DraftField>,
    onSelected: (field: DraftField) -> Unit,
) {

    // Padding comes before the background, so the white card is inset 16dp at the sides and 32dp
    // at the top and bottom. On a short screen the card scrolls, so every row can be reached.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 16.dp,
                vertical = 32.dp,
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(13.dp),
            )
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This 21dp strip at the top of the card holds a centred 50 by 5dp rounded grey bar.
        Box(
            modifier = Modifier
                .height(21.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // align(Center) overrides the parent's TopStart alignment for this child.
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(50.dp)
                    .height(5.dp)
                    .background(
                        color = Color(0xFFEBEBEB),
                        shape = RoundedCornerShape(2.5.dp),
                    ),
            )
        }
        list.forEachIndexed { index, field ->
            DraftFieldsPopupCell(
                field = field,
                onSelected = onSelected,
            )
            // Dividers go only between rows. Three fields get two dividers, one field gets none,
            // and an empty list leaves only the top strip.
            if (index != list.lastIndex) {
                Divider(
                    color = Color(0xFFEBEBEB),
                )
            }
        }
    }
}

@Preview
@Composable
fun DraftFieldsPopupPreview(
    list: List<DraftField> = DraftField.values().toList(),
    onSelected: (field: DraftField) -> Unit = {},
) {
    // The popup composable has to run here during composition so its flag is remembered. The
    // button only invokes the returned lambda.
    val show = showDraftFieldsPopup(list = list, onSelected = onSelected)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Button(onClick = { show() }) {
            
        }
    }
}

@Composable
fun showDraftFieldsPopup(
    list: List<DraftField> = DraftField.values().toList(),
    onSelected: (field: DraftField) -> Unit = {},
): (() -> Unit) {
    // remember keeps the flag across recompositions of the caller. It starts again at false if the
    // caller leaves composition.
    var state by remember { mutableStateOf(false) }

    // While the flag is false, no Dialog is composed at all.
    if (state) {
        DraftFieldsPopup(list = list, onSelected = onSelected, onDismissRequest = {
            state = false
        })
    }

    // Calling this lambda from a click handler writes the state, and the recomposition that
    // follows composes the dialog.
    return { state = true }
}
