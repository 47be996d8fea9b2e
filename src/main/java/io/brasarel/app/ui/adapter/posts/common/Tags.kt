/*
 * Shows a post's tags on one line of a TextView as clickable hashtags, fitting as many as the
 * measured width allows and hiding the rest behind a "...+N" marker that opens a popup list.
 * setTags measures the text, either at once or after the first layout, and passes the fitting
 * count to buildTags. buildTags either makes each tag a link or, when none fit, makes the whole
 * view one click target. The last touch position is captured and read lazily through lambdas, so
 * tagsPopup opens the list under the finger.
 */
package io.brasarel.app.ui.adapter.posts.common

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.ViewCompat
import io.brasarel.app.R
import io.brasarel.app.databinding.PopupExtraTagsBinding
import io.brasarel.sdk.data.db.tables.PostTable

@SuppressLint("ClickableViewAccessibility")
fun TextView.setTags(tags: List<PostTable.Tag>, lines: Int, onClick: (PostTable.Tag) -> Unit) {
    visibility = if (tags.isNotEmpty()) View.VISIBLE else View.GONE
    if (tags.isEmpty()) return

    maxLines = 1
    isSingleLine = true
    ellipsize = TextUtils.TruncateAt.MIDDLE
    setHorizontallyScrolling(false)

    var x = 0f
    var y = 0f

    // Returning false lets the event carry on to link and click handling; the listener only
    // records where the touch was.
    setOnTouchListener { _, event ->
        x = event.x
        y = event.y
        false
    }

    // Before layout, width is not known, so measuring is put off until the first layout change.
    if (!ViewCompat.isLaidOut(this) || this.isLayoutRequested) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removes itself so the measuring runs only once.
                v.removeOnLayoutChangeListener(this)
                // Find how many tags fit on one line together with the overflow marker
                var count = -1
                // Each pass adds one tag and stops at the first count that no longer fits.
                // Example: with 5 tags where 2 fit but 3 do not, count ends at 3 and index 2 is
                // passed on. If all fit, count reaches size+1, so index is size and no marker is
                // drawn.
                while (
                    paint.measureText(
                        tags.take(++count).joinToString(" ") { "#${it.name}" } + "   ...+${tags.size - count - 1}"
                    ) < width &&
                    count <= tags.size
                );

                text = buildTags(this@setTags, { x }, { y }, onClick, tags, count - 1)
            }
        })
    } else {
        // Find how many tags fit on one line together with the overflow marker
        var count = -1
        while (
            paint.measureText(
                tags.take(++count).joinToString(" ") { "#${it.name}" } + "   ...+${tags.size - count - 1}"
            ) < width &&
            count <= tags.size
        );

        text = buildTags(this@setTags, { x }, { y }, onClick, tags, count - 1)
    }

    // In the deferred path these lines run before buildTags, so the index <= 0 case there can
    // still turn links off later.
    setLinksClickable(true)
    movementMethod = LinkMovementMethod.getInstance()
}

private fun buildTags(
    view: TextView,
    x: () -> Float,
    y: () -> Float,
    onClick: (PostTable.Tag) -> Unit,
    list: List<PostTable.Tag>,
    index: Int
): SpannedString {
    // When no tag fits, no spans are built; a tap anywhere opens the popup with every tag.
    if (index <= 0) {
        view.ellipsize = TextUtils.TruncateAt.MIDDLE
        view.setLinksClickable(false)
        view.movementMethod = null
        view.setOnClickListener {
            view.tagsPopup(
                list,
                x().toInt(),
                y().toInt(),
                onClick
            )
        }
        return SpannedString(SpannableStringBuilder().apply { append("${list.first().name} ...+${list.size}") })
    }

    view.setOnClickListener(null)
    return SpannedString(SpannableStringBuilder().apply {
        val left = list.take(index)
        val right = list.drop(index)
        left.forEach { tag ->
            val span = HashTagSpan { _ -> onClick(tag) }
            val start = length
            append("#${tag.name}")
            // The span covers only "#name", not the space that follows.
            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
        }

        if (right.isNotEmpty()) {
            // The marker's popup lists only the tags that were left out.
            val span = HashTagSpan { view.tagsPopup(right, x().toInt(), y().toInt()) { onClick(it) } }
            val start = length
            append("...+${right.size}")
            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    })
}

@SuppressLint("SetTextI18n")
fun View.tagsPopup(tags: List<PostTable.Tag>, x: Int, y: Int, onClick: (PostTable.Tag) -> Unit) {
    val binding = PopupExtraTagsBinding.inflate(LayoutInflater.from(context))
    val popup = PopupWindow(binding.root, WRAP_CONTENT, WRAP_CONTENT)
    // ArrayAdapter puts each item's toString() into the tag_name view. The list keeps the order of
    // tags, so a position maps straight back.
    binding.tagsList.adapter = ArrayAdapter(
        context,
        R.layout.popup_extra_tags_item,
        R.id.tag_name,
        tags.map { Tag(it.id, it.name) }
    )

    binding.tagsList.setOnItemClickListener { _, _, position, _ ->
        onClick(tags[position])
        popup.dismiss()
    }

    popup.setOnDismissListener {
        popup.dismiss()
    }

    // Together with focusable and a background, this lets a tap outside close the popup.
    popup.isOutsideTouchable = true
    popup.isFocusable = true
    popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // The x offset is the recorded touch x, so the list drops below the view where it was tapped.
    popup.showAsDropDown(this, x, 0, Gravity.FILL)
}
