/*
 * Supplies a dropdown list of saved search queries. submitData replaces the held list and notifies
 * observers, and getView renders each entry's query text with the options icon hidden. getFilter
 * returns a filter that reports the whole list and publishes nothing, so the rows shown are
 * whatever was last submitted, whatever text was typed.
 */
package io.brasarel.app.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable

import io.brasarel.app.databinding.LiPostSearchQueryBinding
import io.brasarel.sdk.domain.entity.search.PostSearchQuery

class SearchAutocompleteAdapter : BaseAdapter(), Filterable {
    private val data = mutableListOf<PostSearchQuery>()

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Returns the query text rather than the PostSearchQuery entity.
     */
    override fun getItem(position: Int): Any? {
        return data[position].query
    }

    override fun getItemId(position: Int): Long {
        return data[position].id
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(parent.context)

        // A recycled convertView is rebound rather than inflated again, which assumes it came from
        // this same row layout.
        val binding = if (convertView == null) {
            LiPostSearchQueryBinding.inflate(inflater, parent, false)
        } else {
            LiPostSearchQueryBinding.bind(convertView)
        }

        // The row layout is shared with history rows, where options holds the pin or menu icon;
        // here it is hidden.
        binding.options.visibility = View.GONE
        val query = data[position]
        binding.query.text = query.query
        return binding.root
    }

    fun submitData(items: Collection<PostSearchQuery>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return SearchAutocompleteFilter()
    }

    /**
     * Filter that does no filtering: it always reports the full data set
     */
    private inner class SearchAutocompleteFilter : Filter() {
        /**
         * Hands back the adapter's own list, not a copy, and never narrows it by the constraint.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults().apply {
                values = this@SearchAutocompleteAdapter.data
                count = this@SearchAutocompleteAdapter.data.size
            }
        }

        /**
         * Nothing is published, so filtering never changes the rows; only submitData does.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) = Unit
    }
}
