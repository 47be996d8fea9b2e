/*
 * Menu actions for a teaser image: only Delete and Replace, with the same resource ids as those
 * constants in FileOptions. It is a separate type, so editing one enum leaves the other unchanged.
 */
package io.brasarel.editor.ui.content.blocks.file

import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.components.popup_menu.PopupMenuItem

internal enum class TeaserOptions(
    override val icon: Int,
    override val title: Int,
    override val color: Int,
) : PopupMenuItem {
    Delete(
        icon = R.drawable.ic_editor_option_delete,
        title = R.string.editor_option_delete,
        color = R.color.editor_menu_red,
    ),
    Replace(
        icon = R.drawable.ic_editor_option_replace,
        title = R.string.editor_option_replace,
        color = R.color.editor_menu_text,
    ),
}
