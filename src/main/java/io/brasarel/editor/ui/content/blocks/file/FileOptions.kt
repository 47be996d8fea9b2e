/*
 * Enumerates the file block's menu actions. Each constant supplies the drawable, string and color
 * resource ids that PopupMenuItem declares. values() yields them in declaration order, so moving a
 * constant changes that order.
 */
package io.brasarel.editor.ui.content.blocks.file

import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.components.popup_menu.PopupMenuItem

internal enum class FileOptions(
    override val icon: Int,
    override val title: Int,
    override val color: Int,
) : PopupMenuItem {
    /**
     * Only Delete uses the red menu color; all the other constants share editor_menu_text.
     */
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
    Caption(
        icon = R.drawable.ic_editor_option_add_caption,
        title = R.string.editor_option_add_caption,
        color = R.color.editor_menu_text,
    ),
    Teaser(
        icon = R.drawable.ic_editor_option_add_teaser_image,
        title = R.string.editor_option_add_teaser,
        color = R.color.editor_menu_text,
    ),
}
