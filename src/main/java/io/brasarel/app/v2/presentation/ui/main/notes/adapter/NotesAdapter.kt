/*
 * Shows NoteSection rows from a list it holds: submitData diffs the new list against the held one
 * with DIFFER, swaps the contents, then pushes the changes, and the view type picks the binding
 * and holder.
 */
package io.brasarel.app.v2.presentation.ui.main.notes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.databinding.LiNotificationCommentBinding
import io.brasarel.app.databinding.LiNotificationPeriodBinding
import io.brasarel.app.databinding.LiNotificationPlaceholderBinding
import io.brasarel.app.databinding.LiNotificationTextBinding

class NotesAdapter : RecyclerView.Adapter<VHNote>() {

    /**
     * Holds the submitted elements; the caller's list object itself is not kept.
     */
    private val data = mutableListOf<NoteSection>()

    private fun getItem(i: Int) = data[i]

    override fun getItemCount(): Int = data.size

    /**
     * The diff is computed synchronously on the calling thread.
     */
    fun submitData(list: List<NoteSection>) {
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                DIFFER.areItemsTheSame(data[oldItemPosition], list[newItemPosition])

            override fun getOldListSize(): Int = data.size

            override fun getNewListSize(): Int = list.size

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                DIFFER.areContentsTheSame(data[oldItemPosition], list[newItemPosition])

        })
        // Clearing must come after the diff, because the callback reads data as the old list;
        // dispatching after the swap keeps getItemCount in step with the changes reported.
        data.clear()
        data.addAll(list)
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        null -> ITEM_LOADING
        is NoteSection.Default -> ITEM_DEFAULT
        is NoteSection.Comment -> ITEM_COMMENT
        is NoteSection.PeriodDivider -> ITEM_SEPARATOR
    }

    override fun onBindViewHolder(holder: VHNote, position: Int) {
        getItem(position)?.let { item ->
            holder.bind(item)
        }
    }

    /**
     * View types not in the when, including ITEM_LOADING, get the placeholder layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LayoutInflater.from(parent.context).let { inflater ->
        when (viewType) {
            ITEM_DEFAULT -> LiNotificationTextBinding.inflate(inflater, parent, false).let(::VHNoteDefault)
            ITEM_COMMENT -> LiNotificationCommentBinding.inflate(inflater, parent, false).let(::VHNoteComment)
            ITEM_SEPARATOR -> LiNotificationPeriodBinding.inflate(inflater, parent, false).let(::VHPeriodSeparator)
            else -> LiNotificationPlaceholderBinding.inflate(inflater, parent, false).let(::VHNotePlaceholder)
        }
    }

    companion object {

        const val ITEM_LOADING = 0

        const val ITEM_DEFAULT = 1

        const val ITEM_COMMENT = 2

        const val ITEM_SEPARATOR = 3

        /**
         * Rows match by id; contents match only for the same subclass with equal data-class
         * fields, so a different type under one id counts as changed.
         */
        val DIFFER = object : DiffUtil.ItemCallback<NoteSection>() {

            override fun areContentsTheSame(oldItem: NoteSection, newItem: NoteSection) = when {
                oldItem is NoteSection.Default
                        && newItem is NoteSection.Default -> oldItem == newItem
                oldItem is NoteSection.Comment
                        && newItem is NoteSection.Comment -> oldItem == newItem
                oldItem is NoteSection.PeriodDivider
                        && newItem is NoteSection.PeriodDivider -> oldItem == newItem
                else -> false
            }

            override fun areItemsTheSame(oldItem: NoteSection, newItem: NoteSection) =
                oldItem.id == newItem.id
        }

    }
}
