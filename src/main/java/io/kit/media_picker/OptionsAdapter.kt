/*
 * Binds each Option of a fixed list to an inflated item_media_picker row. Every bind sets the
 * icon, circle background, tints and title again from the shared Style, because a recycled holder
 * still carries the values of the row it showed before. Every bind also sets a fresh click
 * listener.
 */
package io.kit.media_picker

import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Option tiles of MediaPickerDialog: an icon on the media_picker_circle and a title, coloured by
 * the style. A tap hands the tile's option to onClick.
 */
internal class OptionsAdapter(
    private val options: List<Option>,
    private val style: MediaPicker.Style,
    private val onClick: (Option) -> Unit,
) : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {

    /**
     * Looks up the two views once per inflated row, so later binds of this holder reuse them.
     */
    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.item_picker_icon)
        val title: TextView = view.findViewById(R.id.item_picker_title)
    }

    override fun getItemCount() = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_media_picker, parent, false)
        return OptionViewHolder(view)
    }

    /**
     * position indexes options directly, so it must stay below getItemCount; the listener closes
     * over the bound option rather than the position, so a tap reports exactly what this bind
     * showed.
     */
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.icon.setImageResource(option.icon)
        holder.icon.imageTintList = ColorStateList.valueOf(style.iconTint)
        holder.icon.setBackgroundResource(R.drawable.media_picker_circle)
        holder.icon.backgroundTintList = ColorStateList.valueOf(style.backTint)
        holder.title.setText(option.title)
        holder.title.setTextColor(style.titleColor)
        // titleSize is read as scaled pixels, so the text follows the user's font scale.
        holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.titleSize)
        holder.itemView.setOnClickListener { onClick(option) }
    }
}
