package io.brasarel.editor.ui.content.blocks.social

import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.components.popup_menu.PopupMenuItem

internal enum class SocialBlockImageOptions(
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
    Copyright(
        icon = R.drawable.ic_editor_option_add_copyright,
        title = R.string.editor_option_link_preview_copyright,
        color = R.color.editor_menu_text,
    ),
    ;
}
