/*
 * Binds one mention suggestion row, showing the title as name text and loading a circular avatar
 * from the title and icon URL.
 */
package io.brasarel.chat_ui.reatures.mention.suggestions

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.chat_ui.R

class MentionSuggestionViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val avatar: ImageView = itemView.findViewById(R.id.mention_suggestion_item_avatar)
    val name: TextView = itemView.findViewById(R.id.mention_suggestion_item_name)

    /**
     * Set by the adapter while the row is attached and cleared when it is detached, so clicks on
     * detached rows do nothing.
     */
    var onItemClick: ((adapterPosition: Int) -> Unit)? = null

    init {
        // Lets the view's outline clip the avatar image.
        avatar.clipToOutline = true

        itemView.setOnClickListener {
            // adapterPosition can be NO_POSITION, and the adapter filters that out.
            onItemClick?.invoke(adapterPosition)
        }
    }

    fun bind(suggestion: MentionSuggestion) {
        name.setText(SpannableStringBuilder(suggestion.title))

        avatar.loadCircleAvatar(
            name = suggestion.title,
            url = suggestion.icon,
            isUser = true
        )
    }
}
