/*
 * Turns text that holds HTML-escaped markup into a styled Spanned, and can swap link spans for
 * ones drawn without an underline.
 */
package io.kit.base

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan

object HtmlUtil {
    private val empty = SpannableString("")

    fun formatted(
        text: String?,
        clearUnderlineLinks: Boolean = false
    ): Spanned {
        // Null and blank input both return one shared empty instance instead of building a new
        // span each time.
        if (text == null) return empty
        if (text.trim().isEmpty()) return empty
        // Newlines become <br> because HTML treats them as whitespace. Entities are decoded before
        // parsing, so "&lt;b&gt;hi&lt;/b&gt;" is shown as bold "hi".
        val formatted = decodeHtml(text.trim().replace("\n", "<br>"))
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(formatted, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(formatted)
        }.let { if (clearUnderlineLinks) it.clearUnderlineLinks() else it }
    }

    /**
     * &amp; is replaced after &lt;, so "&amp;lt;" becomes "&lt;" rather than "<".
     */
    fun decodeHtml(text: String): String = text
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&amp;", "&")
        .replace("&#39;", "\'")
        .replace("&quot;", "\"")

    private fun Spanned.clearUnderlineLinks(): Spanned {
        // Copies the text into a mutable spannable. Each URLSpan is then replaced by a
        // no-underline span with the same URL over the same start and end.
        val spanned = SpannableString(this)
        val spans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
        for (urlSpan in spans) {
            val start = spanned.getSpanStart(urlSpan)
            val end = spanned.getSpanEnd(urlSpan)
            spanned.removeSpan(urlSpan)
            val newSpan = URLSpanNoUnderline(urlSpan.url)
            spanned.setSpan(newSpan, start, end, 0)
        }
        return spanned
    }

    /**
     * The only difference between this class and URLSpan is `underlineText = false` inside
     * updateDrawState method
     */
    private class URLSpanNoUnderline(url: String) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
