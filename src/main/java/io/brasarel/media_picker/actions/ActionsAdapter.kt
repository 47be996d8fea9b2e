/*
 * Shows a fixed list of picker actions as rows and hands the tapped action to the callback. The
 * list is held as given and the adapter never changes it.
 */
package io.brasarel.media_picker.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtaza.media_picker.databinding.MpItemActionBinding
import io.brasarel.media_picker.MediaPicker

class ActionsAdapter(
    private val actions: List<MediaPicker.Action>,
    private val block: (MediaPicker.Action) -> Unit
) : RecyclerView.Adapter<ActionViewHolder>() {

    override fun getItemCount() = actions.size

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        val action = actions[position]
        holder.bind(action)
        // The listener keeps the action object itself, not its position, and each bind replaces
        // it, so a recycled row reports the action it was last bound to.
        holder.itemView.setOnClickListener { block(action) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = MpItemActionBinding.inflate(inflater, parent, false)
        return ActionViewHolder(binding)
    }
}
