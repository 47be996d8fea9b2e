/*
 * Draws a Material-style text field by handing the value and input settings to BasicTextField and
 * wrapping the editable text in TextFieldDefaults.TextFieldDecorationBox, which places the
 * placeholder, icons, indicator and background. The colors object feeds both parts: text and
 * cursor colors go to BasicTextField, and the rest go to the decoration box. One remembered
 * interaction source is shared by the two, so focus and press seen by the input drive the
 * decoration's state colors.
 */
package io.brasarel.components.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A Material TextField built on BasicTextField, so the caller sets the content padding and gets the
 * text layout back.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BaseTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = false,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // remember keeps the same source across recompositions; a new source on each pass would drop
    // the focus state the decoration reads.
    val interactionSource = remember { MutableInteractionSource() }
    // Read as State during composition, so a change of enabled or of the colors recomposes the
    // field with the new text color.
    val textColor = colors.textColor(enabled).value
    // textStyle.merge puts the color from colors over any color already in textStyle. maxLines
    // becomes 1 for singleLine and otherwise Int.MAX_VALUE, meaning no limit. The decoration box
    // gets value.text and VisualTransformation.None, matching the untransformed text
    // BasicTextField shows, and it uses that text to decide when the placeholder appears.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle.merge(TextStyle(color = textColor)),
        cursorBrush = SolidColor(colors.cursorColor(isError).value),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value.text,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = isError,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                colors = colors,
                contentPadding = contentPadding
            )
        }
    )
}
