/*
 * Turns an HTML string into styled text and appends it to a shared SpannableStringBuilder. apply()
 * decodes a few entities, turns newlines into <br>, parses the result with HtmlCompat in legacy
 * mode and copies every span onto the builder, shifted to where the text landed. If underlining
 * was switched off with underlinedLinks(false) before apply(), link spans are swapped for a
 * subclass that draws without an underline.
 */
package io.brasarel.app.v2.presentation.ui.util

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan
import androidx.core.text.HtmlCompat

class HTML(
    val context: Context,
    val builder: SpannableStringBuilder,
    val html: CharSequence
) {

    /**
     * Starts true, so apply() keeps the parsed URLSpans unless underlinedLinks(false) is called
     * first.
     */
    private var underlinedLinks = true

    /**
     * Copies the parsed text, then replaces each URLSpan with one for the same URL and the same
     * start and end.
     */
    private fun clearUnderlineLinks(spanned: Spanned): Spanned {
        val s = SpannableString(spanned)
        val spans = s.getSpans(0, s.length, URLSpan::class.java)
        for (span in spans) {
            val start = s.getSpanStart(span)
            val end = s.getSpanEnd(span)
            s.removeSpan(span)
            s.setSpan(URLSpanNoUnderline(span.url), start, end, 0)
        }
        return s
    }

    /**
     * "&amp;" is decoded after "&lt;" and "&gt;", so "&amp;lt;" becomes "&lt;" and fromHtml later
     * shows it as a literal "<", not a tag.
     */
    private fun decodeHtml(html: String): String {
        return html.replace("&lt;", "<")
            .replace("&gt;", ">")
            .replace("&amp;", "&")
            .replace("&#39;", "'")
            .replace("&quot;", "\"")
    }

    fun apply() {
        // Blank or whitespace-only input appends nothing to the builder.
        if (html.trim().isEmpty()) return

        var text = decodeHtml(html.toString())
        // HTML parsing treats raw newlines as whitespace, so they become <br> to keep the line
        // breaks.
        text = text.replace("\n", "<br>")

        val pureText = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
            .let { if (underlinedLinks) it else clearUnderlineLinks(it) }
        // Span offsets are shifted by the builder's length before the append. For example, with
        // "Hi " (3 chars) already present, a span at 0..4 in pureText lands at 3..7.
        val start = builder.length
        builder.append(pureText)
        val spans = pureText.getSpans(0, pureText.length, Any::class.java)
        for (span in spans) {
            val spanStart = pureText.getSpanStart(span)
            val spanEnd = pureText.getSpanEnd(span)
            // Re-sets each span as EXCLUSIVE_EXCLUSIVE, so text appended later at either edge does
            // not take on the span.
            builder.setSpan(
                span,
                start + spanStart,
                start + spanEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun underlinedLinks(enabled: Boolean) {
        underlinedLinks = enabled
    }

    /**
     * Still a URLSpan, so clicking keeps working; only the drawing changes.
     */
    private class URLSpanNoUnderline(url: String) : URLSpan(url) {

        override fun updateDrawState(ds: TextPaint) {
            // super sets the link colour and underline first, and the next line then turns the
            // underline off.
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
