/*
 * Appends one piece of text and covers it with the spans queued by bold() and colorRes(). Those
 * calls must come before apply(), because apply() reads the list only once.
 */
package io.brasarel.app.v2.presentation.ui.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat

class Text(
    val context: Context,
    val builder: SpannableStringBuilder,
    val text: CharSequence
) {

    private val spans = mutableListOf<Any>()

    /**
     * Each span covers only the new text. For example, "ab" plus "cd" gives 2..4.
     * INCLUSIVE_EXCLUSIVE lets text inserted at the start take the style, but not text added after
     * the end.
     */
    fun apply() {
        val start = builder.length
        builder.append(text)
        for (span in spans) {
            builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    fun bold() {
        spans.add(StyleSpan(Typeface.BOLD))
    }

    /**
     * The colour resource is resolved to a colour value now, through the context.
     */
    fun colorRes(color: Int) {
        val span = ForegroundColorSpan(ContextCompat.getColor(context, color))
        spans.add(span)
    }

}
