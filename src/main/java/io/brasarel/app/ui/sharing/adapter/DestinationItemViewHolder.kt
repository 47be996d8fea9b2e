/*
 * Shows a destination's title and forwards taps to the adapter. When search is not blank, bind
 * bolds and colours every case-insensitive occurrence of the search in the title. The click
 * listener is set once and reads whatever destination and adapter are current.
 */
package io.brasarel.app.ui.sharing.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.R
import io.brasarel.sdk.model.sharing.Destination

class DestinationItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Null until the first bind; a tap before then is ignored.
     */
    private var destination: Destination? = null

    private val title: TextView = view.findViewById(R.id.destinatio_title)

    var adapter: DestinationAdapter? = null

    init {
        itemView.setOnClickListener {
            // Does nothing when unbound or detached from the adapter.
            adapter?.onDestinationClick(destination ?: return@setOnClickListener)
        }
    }

    fun bind(item: Destination, search: String) {
        destination = item
        // highlight the search query
        if (search.isNotBlank()) {
            val text = SpannableStringBuilder(item.title)
            val color = ContextCompat.getColor(title.context, R.color.brasarel_secondary)
            val textColor = ColorStateList.valueOf(color)
            var start = 0
            while (true) {
                // Case-insensitive search from start.
                start = text.indexOf(search, start, true)
                if (start == -1) break
                // Example: title "Banana", search "an" gives spans [1,3) and [3,5); moving start
                // to end skips overlapping matches and ends the loop.
                val end = start + search.length
                // Null family keeps the font, -1 keeps the size; only the style and colour change.
                text.setSpan(TextAppearanceSpan(null, Typeface.BOLD, -1, textColor, null), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = end
            }
            title.text = text
        } else {
            title.text = item.title
        }
    }
}
