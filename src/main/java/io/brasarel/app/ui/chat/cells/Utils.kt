/*
 * Fills a message's reaction strip. bind passes each of six reaction slots to set, then hides the
 * whole strip unless the counts add up to more than zero. set hides a slot whose count is zero and
 * shows the number only in expanded mode when the count is above one.
 */
package io.brasarel.app.ui.chat.cells

import android.widget.LinearLayout
import androidx.core.view.isVisible
import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeMessageSmileBinding
import io.brasarel.app.databinding.IncludeMessageSmilesBinding
import io.brasarel.app.utils.android.dpI

fun IncludeMessageSmilesBinding.bind(
    likeCount: Int,
    loveCount: Int,
    hahaCount: Int,
    wowCount: Int,
    cryCount: Int,
    angryCount: Int,
    expanded: Boolean
) {
    like.set(R.drawable.msg_emoji_like, likeCount, expanded)
    love.set(R.drawable.msg_emoji_love, loveCount, expanded)
    haha.set(R.drawable.msg_emoji_haha, hahaCount, expanded)
    wow.set(R.drawable.msg_emoji_wow, wowCount, expanded)
    cry.set(R.drawable.msg_emoji_sorry, cryCount, expanded)
    angry.set(R.drawable.msg_emoji_angry, angryCount, expanded)
    // Example: counts 0, 2, 0, 0, 0, 0 sum to 2, so the strip shows; all zeros hide it.
    root.isVisible = listOf(likeCount, loveCount, hahaCount, wowCount, cryCount, angryCount).sum() > 0
}

private fun IncludeMessageSmileBinding.set(icon: Int, count: Int, expanded: Boolean) {
    smile.setImageResource(icon)
    this.count.text = count.toString()
    // Example: a count of 1 shows just the icon, and a count of 3 shows "3" only when expanded.
    this.count.isVisible = expanded and (count > 1)
    root.isVisible = count > 0
    (root.layoutParams as LinearLayout.LayoutParams).leftMargin = (if (expanded) 0 else -4).dpI
}
