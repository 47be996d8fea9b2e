/*
 * View helpers: a layout inflater shortcut for view groups, and a click setter that also passes
 * long presses up the parent chain.
 */
package io.brasarel.messaging.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

val ViewGroup.li: LayoutInflater
    get() = LayoutInflater.from(this.context)

fun View.onClick(block: () -> Unit) {
    setOnClickListener { block.invoke() }
    // enable long click from children VH to call parent long click
    setOnLongClickListener {
        var parent = this.parent as? ViewGroup
        // The walk stops at the first ancestor whose performLongClick returns true.
        while (parent != null) {
            if (parent.performLongClick()) return@setOnLongClickListener true
            parent = parent.parent as? ViewGroup
        }
        return@setOnLongClickListener false
    }
}
