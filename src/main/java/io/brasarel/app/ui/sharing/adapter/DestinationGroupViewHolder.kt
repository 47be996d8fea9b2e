/*
 * Holds the title view of a destination group header and writes the group's title into it on bind.
 */
package io.brasarel.app.ui.sharing.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.R
import io.brasarel.sdk.model.sharing.DesctinationGroup

class DestinationGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val title: TextView = view.findViewById(R.id.destinatio_group_title)

    fun bind(group: DesctinationGroup) {
        title.text = group.title
    }
}
