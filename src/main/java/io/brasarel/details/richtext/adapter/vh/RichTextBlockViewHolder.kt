/*
 * Common base for rich text block holders, typed by block kind so each subclass binds only its own
 * block.
 */
package io.brasarel.details.richtext.adapter.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.sdk.domain.entity.RichText

abstract class RichTextBlockViewHolder<Item : RichText.Block>(view: View) :
    RecyclerView.ViewHolder(view) {
    abstract fun bind(item: Item)
}
