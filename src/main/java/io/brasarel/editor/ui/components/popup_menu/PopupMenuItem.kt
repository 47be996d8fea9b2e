package io.brasarel.editor.ui.components.popup_menu

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Each property holds an Android resource id, not a resolved drawable, string or color.
 */
interface PopupMenuItem {
    @DrawableRes val icon: Int
    @StringRes val title: Int
    @ColorRes val color: Int
}
