package io.brasarel.app.v2.presentation.ui.main.notes

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.utils.android.dpI

/**
 * Spacing of the notification list: a gap above the first row and below the last one, so the list
 * doesn't touch the toolbar or the bottom navigation.
 */
class NotesPaddingDecorator(
    private val top: Int = (8).dpI,
    private val bottom: Int = (16).dpI,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        outRect.set(
            0,
            if (position == 0) top else 0,
            0,
            if (position != RecyclerView.NO_POSITION && position == count - 1) bottom else 0
        )
    }
}
