/*
 * Menu items for the image dialog; each item supplies resource IDs for its icon, title and text
 * color. Delete uses the red menu color and the others use the normal text color. The companion's
 * values() builds the menu array and turns the given teaser style into a Teaser item through its
 * resId.
 */
package io.brasarel.editor.ui.content.blocks.article

import io.brasarel.editor.api.Block
import io.brasarel.editor.ui.R
import io.brasarel.editor.ui.components.popup_menu.OptionPopupItem
import io.brasarel.editor.ui.components.popup_menu.PopupMenuItem

/**
 * Options in the dialog for an image.
 */
internal sealed class ArticleEditorDialogImageOptions : PopupMenuItem {
    object Replace : ArticleEditorDialogImageOptions() {
        override val icon = R.drawable.ic_editor_option_replace
        override val title = R.string.editor_option_replace
        override val color = R.color.editor_menu_text
    }

    object Copyright : ArticleEditorDialogImageOptions() {
        override val icon = R.drawable.ic_editor_option_add_copyright
        override val title = R.string.editor_option_link_preview_copyright
        override val color = R.color.editor_menu_text
    }

    /**
     * As a data class, two Teaser items with the same option value compare equal.
     */
    data class Teaser(override val option: Int) : ArticleEditorDialogImageOptions(), OptionPopupItem {
        override val icon = R.drawable.ic_editor_option_add_copyright
        override val title = R.string.editor_option_link_teaser_style
        override val color = R.color.editor_menu_text
    }

    object Delete : ArticleEditorDialogImageOptions() {
        override val icon = R.drawable.ic_editor_option_delete
        override val title = R.string.editor_option_delete
        override val color = R.color.editor_menu_red
    }

    companion object {
        /**
         * This order, not the declaration order above, is the order of the returned array: Delete
         * first, Teaser last.
         */
        fun values(teaser: Block.ArticleBlock.TeaserStyle) = arrayOf(
            Delete,
            Replace,
            Copyright,
            Teaser(teaser.resId)
        )
    }
}
