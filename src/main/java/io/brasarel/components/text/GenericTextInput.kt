/*
 * Wraps BaseTextField as a full-width input with a transparent background and no indicator line.
 * The caller owns the text, while cursor and selection are kept in local state. Each edit stores
 * the new TextFieldValue and passes only its text to onChange. Each new text layout, while the
 * field has focus, asks the enclosing scrollable to bring the area around the cursor into view.
 * Focus, the layout result and the requester are remembered across recompositions and shared by
 * the effect and the modifier chain.
 */
package io.brasarel.components.text

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GenericTextInput(
    modifier: Modifier = Modifier,
    value: String,
    hint: Int,
    textStyle: TextStyle,
    hintStyle: TextStyle = textStyle,
    onChange: (text: String) -> Unit,
    contentPadding: PaddingValues,
    isError: Boolean = false,
    singleLine: Boolean = false,
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
) {
    // The value is read only on first composition, with the cursor placed at the end, so "abc"
    // starts with the cursor at 3; later text comes from the value parameter.
    var textValue by remember {
        mutableStateOf(TextFieldValue(value, TextRange(value.length)))
    }

    var textLayout: TextLayoutResult? by remember { mutableStateOf(null) }

    var isFocused: Boolean by remember { mutableStateOf(false) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // Restarts whenever a new layout result arrives, which happens after edits that change the
    // layout.
    LaunchedEffect(textLayout) {
        if (!isFocused) return@LaunchedEffect
        try {
            // For a range selection this takes the lower end, so a selection from 2 to 5 scrolls
            // to offset 2.
            val currentCursor: Int = textValue.selection.min
            // Scroll the cursor into view with some room above and below it
            textLayout?.getCursorRect(currentCursor)?.let {
                bringIntoViewRequester.bringIntoView(
                    Rect(
                        it.left, it.top - 100F, it.left, it.bottom + 100F
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception from the cursor lookup or the scroll request is logged and ignored, so
            // the field keeps working.
            Log.e("BaseTextField", "", e)
        }
    }


    val newModifier = modifier
        .fillMaxWidth()
        .defaultMinSize()
        .bringIntoViewRequester(bringIntoViewRequester)
        .onFocusChanged {
            // This flag gates the scroll effect, so unfocused fields never scroll when they are
            // laid out again.
            isFocused = it.isFocused
        }


    // The text is always replaced by the caller's value. If the caller rejects or rewrites an
    // edit, the field shows that value while keeping the local selection.
    BaseTextField(
        value = textValue.copy(text = value),
        onValueChange = remember(onChange) { {
                // Keeping the whole value preserves cursor and selection for the next
                // recomposition. The callback is rebuilt only when onChange changes.
                textValue = it
                onChange(it.text)
            }
         },
        modifier = newModifier,
        enabled = enabled,
        readOnly = false,
        textStyle = textStyle,
        placeholder = {
            Text(stringResource(hint), style = hintStyle)
        },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = textStyle.color,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        ),
        contentPadding = contentPadding,
        onTextLayout = remember { {
            // Writing this state is what triggers the scroll effect above.
            textLayout = it
        }}
    )
}
