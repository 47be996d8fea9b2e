/*
 * Base holder for settings rows: it exposes the row's view binding to subclasses, and each
 * subclass binds one preference type T.
 */
package io.brasarel.app.ui.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.brasarel.app.v2.presentation.ui.settings.Preference

abstract class PreferenceViewHolder<VB : ViewBinding, T : Preference> (protected val binding: VB) :
    RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: T)
}
