/*
 * Turns a list of tags into clickable hashtag text: each tag becomes "#name" plus a trailing
 * space, and a HashTagSpan over only the "#name" part calls onClick with that tag.
 */
package io.brasarel.app.v2.presentation.ui.previews

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import io.brasarel.app.ui.adapter.posts.common.HashTagSpan
import io.brasarel.sdk.data.db.tables.PostTable

fun TextView.setDetailsTags(tags: List<PostTable.Tag>, onClick: (PostTable.Tag) -> Unit) {
    SpannableStringBuilder().apply {
        val iter = tags.iterator()
        while (iter.hasNext()) {
            iter.next().let { tag ->
                val span = HashTagSpan { onClick(tag) }
                // The start is taken before appending, so the span covers just "#" and the name.
                // For example, after "#a " the length is 3, and appending "#b" gives a span from 3
                // to 5 that leaves the following space outside it.
                val start = length
                append("#" + tag.name)
                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(" ")
            }
        }
    }.also {
        text = SpannedString(it)
        // Sets a link movement method so that touches on the text are routed to its spans.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
