/*
 * Holds shared composable pieces for an option section. One is an empty row slot. One is a divider
 * inset from both sides. One draws a checkmark image for a (title, selected) pair.
 */
package io.brasarel.editor.ui.components.dialog.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.Res

/**
 * Slot content that ignores its argument and adds nothing to the row.
 */
internal val optionDialogSectionLambda1:  @Composable RowScope.(Any?) -> Unit = { }

/**
 * Draws a divider with 16 dp of padding at both the start and end edges.
 */
internal val optionDialogSectionLambda2: @Composable () -> Unit = {
    Divider(
        modifier = Modifier.padding(horizontal = 16.dp),
        color = Res.colors.run {
            // Reads the editor_divider color resource during composition, so the divider follows
            // the current resource configuration.
            colorResource(id = R.color.editor_divider)
        },
    )
}

// The checkmark is drawn regardless of the selection flag.
internal val optionDialogSectionLambda3: @Composable  RowScope.(Pair<String, Boolean>) -> Unit = { (_, isSelected) ->
    Image(
        painter = painterResource(id = R.drawable.ic_editor_option_checked),
        contentDescription = ""
    )
}
