/*
 * Base view holder for feed cells, built from a view binding, with an action callback and settable
 * delegate and user fields. Subclasses must implement bind. They may override the scroll-state
 * hooks, whose defaults restore nothing and save null.
 */
package io.brasarel.app.ui.adapter

import android.os.Parcelable

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import io.brasarel.sdk.domain.entity.CurrentUser

abstract class NewsCell(
    binding: ViewBinding,
    val onAction: (BaseNewsAdapter.Action) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    var delegate: NewsAdapter.CardClickDelegate? = null
    var user: CurrentUser? = null
    open fun restoreScrollPosition(state: Parcelable?) {
        // override in required
    }

    open fun saveScrollPosition(): Parcelable? {
        // override in required
        return null
    }

    abstract fun bind(data: Any?)
}
