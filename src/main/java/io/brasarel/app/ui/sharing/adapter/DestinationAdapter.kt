/*
 * Sectioned list of destination groups with a search filter. setData stores the full list in _data
 * and calls filter(""), which rebuilds data from groups with matching items; every count and bind
 * method reads only data. Item holders receive the adapter only while attached, and their clicks
 * reach callback through onDestinationClick.
 */
package io.brasarel.app.ui.sharing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.R
import io.brasarel.app.ui.common.adapter.SectionsAdapter
import io.brasarel.sdk.model.sharing.DesctinationGroup
import io.brasarel.sdk.model.sharing.Destination

class DestinationAdapter(
    val callback: (Destination) -> Unit
) : SectionsAdapter<RecyclerView.ViewHolder>() {

    /**
     * Unfiltered groups from the last setData; never shown directly.
     */
    private val _data = mutableListOf<DesctinationGroup>()

    /**
     * Kept so item holders can highlight the current search on bind.
     */
    private var query = ""

    private val data = mutableListOf<DesctinationGroup>()

    /**
     * Example: query "ne" over A[News, Sports] and B[Music] yields only A[News]; an empty query
     * matches every title, but groups with no destinations are still dropped.
     */
    fun filter(query: String) {
        this.query = query
        data.apply {
            clear()
            addAll(
                _data.mapNotNull {
                    val result = it.destinations.filter { item ->
                        item.title.contains(query, true)
                    }
                    if (result.isNotEmpty()) {
                        // Keeps the group's other fields and replaces only its destinations.
                        it.copy(destinations = result)
                    } else {
                        null
                    }
                }
            )
        }
        notifyDataSetChanged()
    }

    override fun getSectionCount(): Int {
        return data.size
    }

    override fun getSubsectionCount(section: Int): Int {
        return data[section].destinations.size
    }

    override fun onBindSectionViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
        // The cast throws ClassCastException if a holder from another source reaches here.
        holder as DestinationGroupViewHolder
        holder.bind(data[section])
    }

    override fun onBindSubsectionViewHolder(holder: RecyclerView.ViewHolder, section: Int, item: Int) {
        holder as DestinationItemViewHolder
        holder.bind(data[section].destinations[item], query)
    }

    override fun onCreateSectionViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_destination_group, parent, false)
        return DestinationGroupViewHolder(view)
    }

    override fun onCreateSubsectionViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_destination_item, parent, false)
        return DestinationItemViewHolder(view)
    }

    fun onDestinationClick(destination: Destination) {
        callback(destination)
    }

    /**
     * One view type per level, so each level has a single holder class.
     */
    override fun getSectionViewType(section: Int): Int = 0

    override fun getSubsectionViewType(section: Int, item: Int): Int = 0

    /**
     * Set on attach and cleared on detach, so a detached holder's click does nothing.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DestinationItemViewHolder) {
            holder.adapter = this
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DestinationItemViewHolder) {
            holder.adapter = null
        }
    }

    /**
     * Also resets the query, so the search highlight is cleared.
     */
    fun setData(data: List<DesctinationGroup>) {
        _data.clear()
        _data.addAll(data)
        filter("")
    }
}
