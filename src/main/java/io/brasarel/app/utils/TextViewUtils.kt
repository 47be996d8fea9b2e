/*
 * Replaces every URLSpan in a TextView's text with a ClickableSpan that passes the tapped widget
 * and the span's URL to the caller's block. The nested updateLinks swap runs once on the current
 * text, then again through a TextWatcher on each change whose text is a Spannable.
 * LinkMovementMethod is set last so the spans receive taps.
 */
package io.brasarel.app.utils

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

fun TextView.addOnLinkClickListener(block: (widget: View, url: String) -> Unit) {
    fun updateLinks(spannable: Spannable) {
        spannable
            .getSpans(0, spannable.length, URLSpan::class.java)
            .forEach { urlSpan ->
                val start = spannable.getSpanStart(urlSpan)
                val end = spannable.getSpanEnd(urlSpan)
                val flags = spannable.getSpanFlags(urlSpan)

                // The URL is read before the span is removed, so the click handler keeps it.
                val url = urlSpan.url
                val clickableSpan: ClickableSpan =
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            block(widget, url)
                        }
                    }
                // The new span reuses the old start, end and flags, so the link keeps its exact
                // range.
                spannable.removeSpan(urlSpan)
                spannable.setSpan(clickableSpan, start, end, flags)
            }
    }

    updateLinks(SpannableString.valueOf(text))

    addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                (s as? Spannable)?.let {
                    updateLinks(it)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        },
    )

    movementMethod = LinkMovementMethod.getInstance()
}
