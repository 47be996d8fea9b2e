/*
 * Fills one action row with the action's icon in the image view and its title in the text view,
 * using generated view binding.
 */
package io.brasarel.media_picker.actions

import androidx.recyclerview.widget.RecyclerView
import com.evtaza.media_picker.databinding.MpItemActionBinding
import io.brasarel.media_picker.MediaPicker

class ActionViewHolder(private val binding: MpItemActionBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(action: MediaPicker.Action) {
        binding.actionImage.setImageResource(action.icon)
        binding.actionTitle.setText(action.title)
    }
}
