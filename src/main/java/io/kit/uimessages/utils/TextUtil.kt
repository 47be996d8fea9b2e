/*
 * Turns a string into styled text from HTML, and can strip the underline from its links.
 */
package io.kit.uimessages.utils

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan

fun String.fromHtml(underline: Boolean): CharSequence {
    // Newlines become br tags because HTML parsing would otherwise fold them into spaces.
    val text = Html.fromHtml(trim().replace("\n", "<br>"))
    if (underline) {
        return text
    } else {
        // Copied into a SpannableString so its spans can be removed and replaced.
        val ssb = SpannableString(text)
        ssb.getSpans(0, ssb.length, URLSpan::class.java).forEach { span ->
            val start = ssb.getSpanStart(span)
            val end = ssb.getSpanEnd(span)
            ssb.removeSpan(span)
            // Each link is swapped for a URLSpan with the same url and range whose drawing turns
            // underline off, so it stays clickable.
            ssb.setSpan(object : URLSpan(span.url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, start, end, 0)
        }
        return ssb
    }
}
