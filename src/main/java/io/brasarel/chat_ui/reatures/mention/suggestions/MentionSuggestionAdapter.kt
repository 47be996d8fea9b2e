/*
 * Shows mention candidates in a RecyclerView, filtered to the mention being typed. setSuggestions
 * stores a title-sorted master list, setFilter or reset swaps the predicate, and every change
 * rebuilds the visible list and redraws it whole. Clicks report the chosen suggestion together
 * with the range last passed to setFilter.
 */
package io.brasarel.chat_ui.reatures.mention.suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.chat_ui.R

class MentionSuggestionAdapter : RecyclerView.Adapter<MentionSuggestionViewHolder>() {

    /**
     * Full title-sorted list, while suggestions below holds only the entries passing filter and
     * backs every adapter position.
     */
    private val _suggestions = ArrayList<MentionSuggestion>()
    private val suggestions = ArrayList<MentionSuggestion>()

    private var mentionText: String? = null
    private var mentionRange: IntRange? = null
    /**
     * Kept so that setSuggestions reapplies the current mention filter to new data.
     */
    private var filter: (MentionSuggestion) -> Boolean = { true }

    private fun applyFilter() {
        suggestions.clear()
        suggestions.addAll(_suggestions.filter(filter))
        notifyDataSetChanged()
    }

    private fun getItemByPosition(position: Int) = suggestions[position]

    private fun setFilterInternal(newFilter: (MentionSuggestion) -> Boolean) {
        filter = newFilter
        applyFilter()
    }

    //region public

    var onSuggestionSelected: ((MentionSuggestion, mentionRange: IntRange) -> Unit)? = null

    fun reset() {
        mentionText = null
        mentionRange = null

        setFilterInternal { true }
    }

    fun setFilter(mention: String, range: IntRange) {
        mentionText = mention
        mentionRange = range

        // Case-insensitive substring match, so an empty mention, as from a lone @, keeps every
        // entry.
        setFilterInternal { it.title.contains(mention, ignoreCase = true) }
    }

    fun setSuggestions(data: List<MentionSuggestion>) {
        val sortedSuggestions = data.sortedBy { it.title }
        _suggestions.clear()
        _suggestions.addAll(sortedSuggestions)

        applyFilter()
    }

    //endregion

    //region Recycler View

    override fun getItemCount() = suggestions.size

    override fun onBindViewHolder(holder: MentionSuggestionViewHolder, position: Int) {
        holder.bind(getItemByPosition(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionSuggestionViewHolder {
        return MentionSuggestionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.mention_suggestion_item,
                parent,
                false
            )
        )
    }

    override fun onViewAttachedToWindow(holder: MentionSuggestionViewHolder) {
        // Clicks need setFilter to have set a range since the last reset, because the range is
        // asserted non-null, and the NO_POSITION check covers holders that are no longer bound.
        holder.onItemClick = {
            if (it != RecyclerView.NO_POSITION) onSuggestionSelected?.invoke(suggestions[it], mentionRange!!)
        }
    }

    override fun onViewDetachedFromWindow(holder: MentionSuggestionViewHolder) {
        holder.onItemClick = null
    }

    //endregion
}
