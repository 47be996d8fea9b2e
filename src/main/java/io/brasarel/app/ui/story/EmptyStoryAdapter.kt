/*
 * Supplies a single placeholder row to a RecyclerView while enabled is true, and no rows
 * otherwise.
 */
package io.brasarel.app.ui.story

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import io.brasarel.app.R
import kotlin.properties.Delegates

@SuppressLint("NotifyDataSetChanged")
class EmptyStoryAdapter : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Any assignment, even of the same value, triggers a full refresh, which switches the item
     * count between 0 and 1.
     */
    var enabled by Delegates.observable(false) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (enabled) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        object : ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_story_placeholder, parent, false)
        ) {}

    /**
     * The placeholder layout has no data to bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }
}
