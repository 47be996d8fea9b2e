/*
 * Uses the same rows, view types and comparisons as NotesAdapter, but is fed PagingData, which the
 * library diffs and loads page by page.
 */
package io.brasarel.app.v2.presentation.ui.main.notes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import io.brasarel.app.databinding.LiNotificationCommentBinding
import io.brasarel.app.databinding.LiNotificationPeriodBinding
import io.brasarel.app.databinding.LiNotificationPlaceholderBinding
import io.brasarel.app.databinding.LiNotificationTextBinding

/**
 * The DIFFER passed to the base class compares successive PagingData snapshots.
 */
class NotesPagedAdapter : PagingDataAdapter<NoteSection, VHNote>(DIFFER) {

    /**
     * getItem returns null for a placeholder slot that has not loaded yet, which maps to the
     * placeholder layout; the call also tells Paging which position was accessed, which can
     * trigger the next load.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        null -> ITEM_LOADING
        is NoteSection.Default -> ITEM_DEFAULT
        is NoteSection.Comment -> ITEM_COMMENT
        is NoteSection.PeriodDivider -> ITEM_SEPARATOR
    }

    /**
     * Null placeholders are left unbound and show only their inflated layout.
     */
    override fun onBindViewHolder(holder: VHNote, position: Int) {
        getItem(position)?.let { item ->
            holder.bind(item)
        }
    }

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
         * Matches NotesAdapter.DIFFER line for line, but the two are separate objects, so editing
         * one leaves the other unchanged.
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
