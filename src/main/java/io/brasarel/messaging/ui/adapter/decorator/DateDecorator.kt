/*
 * Draws a date label between chat items. getItemOffsets reserves a strip above an item whose date
 * differs from the next item's date, and onDraw paints a rounded white pill with the formatted
 * date inside that strip. Both methods read items through adapter.getItemAt at the child's adapter
 * position and the position after it, and apply the same test. Each label therefore lands in space
 * that was reserved for it.
 */
package io.brasarel.messaging.ui.adapter.decorator

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.DateUtil
import io.kit.base.dpF
import io.brasarel.messaging.ui.adapter.MsgAdapter

class DateDecorator(
        val adapter: MsgAdapter,
) : RecyclerView.ItemDecoration() {

    private val separatorHeight = 40.dpF
    private val textSize = 14.dpF
    private val bg_size = 24.dpF
    private val padding = 4.dpF

    private val textPaint = TextPaint().also {
        it.textSize = textSize
        it.color = Color.parseColor("#b83b3b3b")
        it.textAlign = Paint.Align.CENTER
    }

    private val bgPaint = Paint().also {
        it.color = Color.WHITE
        it.flags = Paint.ANTI_ALIAS_FLAG
    }

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        val item = adapter.getItemAt(position)
        val next = adapter.getItemAt(position + 1)
        // The item is compared with position + 1 rather than the item before it. A null item gets
        // a zero offset. When the two dates match, outRect is left as RecyclerView passed it in.
        when {
            item == null -> outRect.set(0, 0, 0, 0)
            !DateUtil.isSameDate(item.date, next?.date) -> {
                outRect.set(0, separatorHeight.toInt(), 0, 0)
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val count = parent.childCount
        for (i in 0 until count) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)

            val item = adapter.getItemAt(position)
            val next = adapter.getItemAt(position + 1)
            when {
                item == null -> {
                }
                !DateUtil.isSameDate(item.date, next?.date) -> {
                    // The pattern gives the full weekday name, a comma and space, then
                    // day.month.year with two-digit day and month.
                    val date = DateUtil.format(item.date, "EEEE', 'dd.MM.yyyy")

                    val textWidth = textPaint.measureText(date)

                    val dateX = parent.width / 2f
                    // The baseline sits half the strip minus half the text size above the item's
                    // top. With the figures above that is 40/2 - 14/2 = 13 (scaled by dpF).
                    val dateY = view.top - separatorHeight / 2 + textSize / 2

                    // The pill extends 8 beyond each side of the text. Vertically it runs from
                    // bg_size/2 + padding above the baseline to padding below it, so it is 12 + 4
                    // + 4 = 20 tall. The corner radius bg_size (24) is more than half that height.
                    c.drawRoundRect(
                            dateX - textWidth / 2 - 8.dpF,
                            dateY - bg_size / 2 - padding,
                            dateX + textWidth / 2 + 8.dpF,
                            dateY + padding,
                            bg_size, bg_size, bgPaint
                    )

                    c.drawText(date, dateX, dateY, textPaint)
                }
            }
        }
    }
}
