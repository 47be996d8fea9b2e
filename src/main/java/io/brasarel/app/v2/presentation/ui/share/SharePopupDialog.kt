/*
 * Builds a popup menu anchored to a view from (icon, title, callback) triples and runs the picked
 * triple's callback on click.
 */
package io.brasarel.app.v2.presentation.ui.share

import android.view.View
import androidx.appcompat.widget.PopupMenu

val Triple<Int, Int, () -> Unit>.icon: Int get() = this.first
val Triple<Int, Int, () -> Unit>.title: Int get() = this.second
val Triple<Int, Int, () -> Unit>.callback: () -> Unit get() = this.third

fun showShareOptionsPopup(
    view: View,
    options: List<Triple<Int, Int, () -> Unit>>
) {
    if (options.isEmpty()) return

    val menu = PopupMenu(view.context, view)
    // Item id and order both equal the list index, so the listener can map a clicked id straight
    // back to its triple.
    options.forEachIndexed { index, item ->
        menu.menu.add(0, index, index, item.title).setIcon(item.icon)
    }
    menu.setOnMenuItemClickListener { menuItem ->
        val option = options.getOrNull(menuItem.itemId)
        option?.callback?.run { invoke() }
        option != null
    }
    menu.show()
}
