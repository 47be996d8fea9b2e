/*
 * Adds a menu item that is always shown as an action rather than in the overflow, with an optional
 * icon.
 */
package io.brasarel.app.utils.android

import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes

fun Menu.addItem(@IdRes id: Int, @StringRes title: Int, @DrawableRes icon: Int?): MenuItem {
    return this.add(Menu.NONE, id, Menu.NONE, title).apply {
        this.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // A null icon leaves the item title-only.
        if (icon != null) {
            this.setIcon(icon)
        }
    }
}
