package io.brasarel.editor.ui.components.dialog.options

import io.brasarel.editor.ui.components.utils.TextValue

/**
 * A titled group of options in an options dialog.
 */
class Section<T>(
    val title: TextValue,
    val options: List<Option<T>>
)
