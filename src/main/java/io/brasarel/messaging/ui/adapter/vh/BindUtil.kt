/*
 * Shared binding helpers for message view holders. They show or hide reaction chips by their
 * counts, turn HTML strings into trimmed text, convert dp values to pixels, set a ConstraintLayout
 * aspect ratio and set a TextView's text with optional hiding when blank.
 */
package io.brasarel.messaging.ui.adapter.vh

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import io.kit.base.HtmlUtil
import io.brasarel.messaging.ui.R
import io.brasarel.messaging.ui.databinding.MsgReactionBinding
import io.brasarel.messaging.ui.databinding.MsgReactionsBinding
import io.brasarel.messaging.ui.models.MessageReactions

val MessageReactions.total: Int
    get() = like + love + haha + wow + sad + angry

/**
 * A chip with a zero count is GONE, so it takes no space in the row.
 */
fun MsgReactionBinding.bind(icon: Int, count: Int) {
    this.msgSmileIcon.setImageResource(icon)
    this.msgSmileCount.text = count.toString()
    this.msgSmileCount.visibility = if (count > 0) VISIBLE else GONE
    this.root.visibility = if (count > 0) VISIBLE else GONE
}

fun MsgReactionsBinding.bind(reactions: MessageReactions) {
    msgLike.bind(R.drawable.msg_emoji_like, reactions.like)
    msgLove.bind(R.drawable.msg_emoji_love, reactions.love)
    msgHaha.bind(R.drawable.msg_emoji_haha, reactions.haha)
    msgWow.bind(R.drawable.msg_emoji_wow, reactions.wow)
    msgCry.bind(R.drawable.msg_emoji_sorry, reactions.sad)
    msgAngry.bind(R.drawable.msg_emoji_angry, reactions.angry)
    // The whole row is hidden only when all six counts sum to zero. For example, like 0 and sad 2
    // gives total 2, so the row stays visible with only the sad chip shown.
    root.visibility = if (reactions.total > 0) VISIBLE else GONE
}

/**
 * Returns null when HtmlUtil.formatted does; otherwise leading and trailing whitespace is trimmed.
 */
fun String.fromHtml(): CharSequence? = HtmlUtil.formatted(this)?.trim()

/**
 * Uses the system display metrics, not a context's. On a screen with density 2, 40.dpF is 80f.
 */
val Number.dpF: Float
    get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, toFloat(),
            Resources.getSystem().displayMetrics
    )

fun View.setRatio(width: Int, height: Int) {
    // Does nothing unless the view's params are ConstraintLayout.LayoutParams. Setting
    // layoutParams back makes the new ratio take effect.
    val params = (layoutParams as? ConstraintLayout.LayoutParams) ?: return
    params.dimensionRatio = "$width:$height"
    layoutParams = params
}

fun TextView.setText(text: CharSequence?, hideIfEmpty: Boolean) {
    this.text = text
    // With hideIfEmpty false the view is always visible. With true, null, empty or whitespace-only
    // text makes it GONE.
    this.isVisible = !hideIfEmpty || text.isNullOrBlank().not()
}
