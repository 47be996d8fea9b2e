/*
 * A popup menu item that also carries an integer option value.
 */
package io.brasarel.editor.ui.components.popup_menu

interface OptionPopupItem : PopupMenuItem {
    val option: Int
}
