/*
 * Builds a Compose options dialog that keeps its own visibility state and hands the caller both
 * the dialog composable and a setter for that state. optionsDialog remembers a visibility flag,
 * renders a Dialog only while it is true, and places OptionDialogToolbar above a scrollable column
 * of OptionDialogSection entries. Both the toolbar action and each option click receive a lambda
 * that hides the dialog, so the caller decides whether a click closes it. The returned composable
 * must be invoked inside the caller's composition before the setter has any visible effect.
 */
package io.brasarel.editor.ui.components.dialog.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import io.brasarel.components.utils.onClick
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Res
import io.brasarel.editor.ui.components.utils.TextValue

/**
 * Toolbar with a centred title and a clickable action label on the right; the defaults let it
 * render as a preview without arguments.
 */
@Composable
@Preview
@Suppress("FunctionName")
internal fun OptionDialogToolbar(
    title: String = "Post In",
    action: String = "Done",
    onActionClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(42.dp)
            .background(color = colorResource(R.color.editor_background_white))
            .drawBehind {
                // Draws along the bottom edge (y = size.height). Dp(2f).value passes the raw 2f to
                // drawLine, whose stroke width is in pixels, so the line is 2 px at any density.
                drawLine(
                    Color.LightGray,
                    Offset(0f, size.height),
                    Offset(size.width, size.height),
                    Dp(2f).value
                )
            }
            .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Empty box with the same weight as the action box, so the title stays centred. With
        // weights 1 : 1.8 : 1, the title gets 1.8 / 3.8, about 47%, of the row width left after
        // the 4.dp gaps.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.CenterEnd
        ) {}
        Text(
            modifier = Modifier.weight(1.8f),
            text = title,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
        // The whole right third, at full height, takes the click, not just the text.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .onClick { onActionClick() },
            contentAlignment = Alignment.CenterEnd
        ) {
            Text(
                text = action,
                color = colorResource(R.color.editor_primary),
                fontSize = 16.sp,
                textAlign = TextAlign.End
            )
        }
    }
}

@Composable
@Suppress("FunctionName")
@Preview
fun OptionsDialogPreview() {
    // The onClick here ignores its close lambda, so choosing an option in the preview leaves the
    // dialog open.
    val (dialog, display) = optionsDialog(
        title = "Post In",
        action = "Done",
        sections = listOf(
            Section(
                title = TextValue("Section A"),
                listOf(
                    Option("Option A" to false, TextValue("Option A")),
                    Option("Option B" to false, TextValue("Option B")),
                    Option("Option C" to false, TextValue("Option C")),
                    Option("Option D" to false, TextValue("Option D"))
                )
            ),
        ),
        onActionClick = { },
        content = { },
        onClick = { close, item -> },
    )

    // Calling dialog() during composition is what lets display(true) show anything; until then it
    // emits nothing.
    dialog()

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The button has empty content, so it shows no label.
        Button(onClick = { display(true) }, content = { })
    }
}

/**
 * Returns the dialog composable together with a function that shows or hides it.
 */
@Composable
@Suppress("FunctionName")
fun <T> optionsDialog(
    title: String,
    action: String,
    sections: List<Section<T>>,
    onActionClick: (() -> Unit) -> Unit = {},
    content: @Composable RowScope.(T) -> Unit = {},
    onClick: (() -> Unit, T) -> Unit
): Pair<@Composable () -> Unit, (Boolean) -> Unit> {
    // Remembered across recompositions and false at first, so the dialog starts hidden.
    var isVisible by remember { mutableStateOf(false) }
    // Remembered so the same setter instance is returned on each recomposition. Writing the state
    // makes the dialog composable recompose and show or hide.
    val setVisible: (Boolean) -> Unit = remember { { visible: Boolean -> isVisible = visible } }

    val dialog: @Composable () -> Unit = {
        if (isVisible) {
            // usePlatformDefaultWidth = false together with fillMaxSize lets the content fill the
            // window. A dismiss request, such as back or an outside tap, hides it through the same
            // setter.
            Dialog(
                onDismissRequest = { setVisible(false) },
                properties = DialogProperties(
                    usePlatformDefaultWidth = false
                ),
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Res.colors.editor_popup_background),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // The caller's onActionClick receives the closer rather than being run
                        // with the dialog closed afterwards, so the dialog stays open unless the
                        // caller invokes it.
                        OptionDialogToolbar(
                            title = title,
                            action = action,
                            onActionClick = { onActionClick { setVisible(false) } }
                        )

                        Column(
                            modifier = Modifier.verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Sections are drawn in list order inside one scroll container. An
                            // empty list leaves only the toolbar.
                            sections.forEach {
                                OptionDialogSection(
                                    section = it,
                                    onClick = { option ->
                                        onClick({ setVisible(false) }, option)
                                    },
                                    content = content
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    // The first element is the composable and the second is the visibility setter, the order the
    // preview destructures.
    return dialog to setVisible
}
