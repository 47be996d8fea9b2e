/*
 * Pairs an arbitrary data value with the TextValue title displayed for it.
 */
package io.brasarel.editor.ui.components.dialog.options

import io.brasarel.editor.ui.components.utils.TextValue

class Option<T>(
    val data: T,
    val title: TextValue
)
