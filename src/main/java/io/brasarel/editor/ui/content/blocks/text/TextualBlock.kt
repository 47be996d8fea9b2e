/*
 * Renders one text block as a Compose column: an optional label from a string resource, then
 * either an editable GenericTextInput or a read-only Text, chosen by the enabled flag. Edits are
 * checked against inputSettings.maxChars before they reach the caller's onChanged. A rejected edit
 * shows a short toast and is dropped, so the displayed text stays as it was. The caller owns the
 * text and must pass each accepted value back in through value; the preview does this with
 * remembered state.
 */
package io.brasarel.editor.ui.content.blocks.text

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.brasarel.components.AppFonts
import io.brasarel.components.text.GenericTextInput
import io.brasarel.editor.ui.Colors
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.theme.TextInputSettings

/**
 * The modifier and focus requester are applied only to the editable input, not to the label or the
 * read-only text.
 */
@Composable
fun TextualBlock(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    value: String,
    inputSettings: TextInputSettings,
    focus: FocusRequester,
    enabled: Boolean = true,
    onChanged: (String) -> Unit,
) {
    // Read here during composition because the onChange lambda runs later, outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current

    // The label and the read-only text take only the horizontal padding from contentPadding,
    // resolved as left-to-right whatever the real layout direction is; the vertical padding
    // reaches only the editable input.
    Column {
        // if label is not null render label
        inputSettings.label?.let { labelResource ->
            Text(
                modifier = Modifier.padding(
                    start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                    end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
                ),
                text = stringResource(labelResource),
                style = TextStyle(
                    color = Colors.Text.Secondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = AppFonts.text,
                    lineHeight = 18.sp,
                ),
            )
        }

        if (enabled) {
            GenericTextInput(
                modifier = modifier.focusRequester(focus),
                value = value,
                hint = inputSettings.hint,
                textStyle = inputSettings.getTextStyle(),
                hintStyle = inputSettings.getHintStyle(),
                onChange = { changedVal ->
                    if (changedVal.length <= inputSettings.maxChars) {
                        // An edit passes only if its length is at most maxChars. With maxChars 10,
                        // a 10-character value is accepted, but an 11-character value (for example
                        // from a paste) is rejected whole rather than truncated.
                        onChanged.invoke(changedVal)
                    } else { // show toast
                        // Uses the resource-id overload, so the message is resolved from the
                        // editor's string resources.
                        Toast.makeText(
                            context,
                            R.string.editor_error_text_too_long,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                },
                contentPadding = contentPadding,
                false,
                singleLine = inputSettings.singleLine,
                enabled = enabled,
                keyboardOptions = if (inputSettings.singleLine) {
                    // A single-line field gets a Done action, since there is no new line to move
                    // to.
                    KeyboardOptions(
                        imeAction = ImeAction.Done,
                    )
                } else {
                    KeyboardOptions(
                        imeAction = ImeAction.Default,
                    )
                },
            )
        } else { // render plain content
            // Shows the value with the same text style as the input but without the hint.
            Text(
                modifier = Modifier.padding(
                    start = contentPadding.calculateStartPadding(LayoutDirection.Ltr),
                    end = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
                ),
                text = value,
                style = inputSettings.getTextStyle(),
                overflow = if (inputSettings.singleLine) {
                    // Single-line content is cut to one line ending in an ellipsis.
                    TextOverflow.Ellipsis
                } else {
                    TextOverflow.Clip
                },
                maxLines = if (inputSettings.singleLine) {
                    1
                } else {
                    // Multi-line content has no line limit.
                    Int.MAX_VALUE
                },
            )
        }
    }
}

@Composable
@Preview
fun TextualBlockPreview(inputSettings: TextInputSettings) {
    // Holds the preview's text so that accepted edits are fed back into TextualBlock.
    var value by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }

    TextualBlock(
        value = value,
        inputSettings = inputSettings,
        focus = focusRequester,
        onChanged = {
            value = it
        },
    )
}
