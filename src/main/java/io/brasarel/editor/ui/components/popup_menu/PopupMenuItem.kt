/*
 * Describes a popup menu entry by Android resource IDs for its icon, title string and color.
 */
package io.brasarel.editor.ui.components.popup_menu

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface PopupMenuItem {
    @get:DrawableRes val icon: Int
    @get:StringRes val title: Int
    @get:ColorRes val color: Int
}
