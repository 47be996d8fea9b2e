/*
 * Renders search history in a RecyclerView from a list of HistoryItem entries, each mapped to one
 * of three view types that pick the holder to create. submitData diffs the new list against the
 * held one, by id for identity and by equality for contents, then swaps the contents and
 * dispatches granular updates. Taps in any holder travel up as Action values through the single
 * onClick callback given at construction.
 */
package io.brasarel.app.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.databinding.LiPostSearchEmptyBinding
import io.brasarel.app.databinding.LiPostSearchHeaderBinding
import io.brasarel.app.databinding.LiPostSearchQueryBinding
import io.brasarel.app.ui.search.models.HistoryItem
import io.brasarel.sdk.domain.entity.search.PostSearchQuery

/**
 * Adapter showing search history, with an empty state, a header and items
 */
class SearchQueriesAdapter(
    private val onClick: (Action) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Mirrors the last submitted list and is replaced only in submitData, so the diff always
     * compares against what is on screen.
     */
    private val data = mutableListOf<HistoryItem>()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // Empty and Header are matched by equality, Item by type.
        return when (val item = data[position]) {
            HistoryItem.Empty -> VIEW_TYPE_EMPTY
            HistoryItem.Header -> VIEW_TYPE_HEADER
            is HistoryItem.Item -> VIEW_TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val historyItem = data[position]

        // Only query rows need binding; the empty row is static and the header wires its listener
        // in its constructor.
        if (historyItem is HistoryItem.Item) {
            if (holder is SearchQueryViewHolder) {
                holder.bind(historyItem.item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType outside the three constants throws.
        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                val binding = LiPostSearchEmptyBinding.inflate(inflater, parent, false)
                return SearchEmptyViewHolder(binding)
            }
            VIEW_TYPE_HEADER -> {
                val binding = LiPostSearchHeaderBinding.inflate(inflater, parent, false)
                return SearchHeaderViewHolder(binding, onClick)
            }
            VIEW_TYPE_ITEM -> {
                val binding = LiPostSearchQueryBinding.inflate(inflater, parent, false)
                return SearchQueryViewHolder(binding, onClick)
            }
            else -> error("unknown view type")
        }
    }

    fun submitData(items: List<HistoryItem>) {
        // The callback reads data, so the diff must be computed before data is overwritten below.
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return data.size
            }

            override fun getNewListSize(): Int {
                return items.size
            }

            override fun areItemsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ): Boolean {
                // Matching ids mark the same row, letting DiffUtil report a move or change instead
                // of a remove and insert.
                return data[oldItemPosition].id == items[newItemPosition].id
            }

            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ): Boolean {
                // Full equality decides whether a matched row needs rebinding.
                return data[oldItemPosition] == items[newItemPosition]
            }
        })
        // The list is swapped before dispatching, so rebinds triggered by the updates read the new
        // items.
        data.clear()
        data.addAll(items)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * User intents raised by the holders and passed to onClick; each non-clear action carries the
     * affected query.
     */
    sealed class Action {
        object ClearAll : Action()

        data class OnSelect(val item: PostSearchQuery) : Action()
        data class OnUnpin(val item: PostSearchQuery) : Action()
        data class OnOptionClick(val item: PostSearchQuery) : Action()
    }

    companion object {
        /**
         * These three distinct values link getItemViewType to onCreateViewHolder.
         */
        const val VIEW_TYPE_EMPTY = 0
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_ITEM = 2
    }
}
