/*
 * Holds one shared row-slot lambda that accepts any value and draws nothing.
 */
package io.brasarel.editor.ui.components.dialog.options

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal val optionDialogOptionLambda1: @Composable RowScope.(Any?) -> Unit = { }
