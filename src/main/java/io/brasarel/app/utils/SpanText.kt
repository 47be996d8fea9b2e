/*
 * Collects text in a SpannableStringBuilder: build runs the DSL block against this instance, where
 * bold, text and space append, then returns the builder itself.
 */
package io.brasarel.app.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

@Deprecated("")
class SpanText(private val block: SpanText.() -> Unit) {
    private val stringBuilder = SpannableStringBuilder()

    fun bold(text: CharSequence?) {
        if (text == null) return

        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on the bold style.
        stringBuilder.append(text, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun text(text: CharSequence?) {
        if (text == null) return
        stringBuilder.append(text)
    }

    fun space(count: Int = 1) {
        stringBuilder.append(" ".repeat(count))
    }

    fun build(): CharSequence {
        // Each call reruns the block on the same builder, so a second build appends everything
        // again.
        block(this)
        return builder
    }

    val builder get() = stringBuilder
}
