/*
 * Base holder both notes adapters create per view type, passing each row in through bind.
 */
package io.brasarel.app.v2.presentation.ui.main.notes.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class VHNote(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(note: NoteSection)
}
