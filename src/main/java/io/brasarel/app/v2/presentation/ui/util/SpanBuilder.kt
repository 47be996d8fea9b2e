/*
 * Collects styled pieces in one SpannableStringBuilder. Each append call wraps the same builder in
 * an HTML or Text helper, runs the caller's block on it and then calls apply(), which appends.
 * Pieces appear in call order. build() returns the builder itself, so any appends made later still
 * change the returned text.
 */
package io.brasarel.app.v2.presentation.ui.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned

class SpanBuilder(
    val context: Context
) {

    val builder = SpannableStringBuilder()

    /**
     * The block runs before apply(), so options it sets, such as underlinedLinks, take effect.
     */
    fun appendHtml(text: CharSequence, block: HTML.() -> Unit = {}) {
        val html = HTML(context, builder, text)
        block(html)
        html.apply()
    }

    /**
     * args are passed to getString as format arguments for the resource string.
     */
    fun appendRes(id: Int, vararg args: Any, block: Text.() -> Unit = {}) {
        val string = context.getString(id, *args)
        appendText(string, block)
    }

    fun appendText(text: CharSequence, block: Text.() -> Unit = {}) {
        val string = Text(context, builder, text)
        block(string)
        string.apply()
    }

    /**
     * Appends the text with no spans.
     */
    fun append(text: CharSequence) = appendText(text)

    fun build(): Spanned {
        return builder
    }

}

/**
 * Builds styled text with a [SpanBuilder]: the block appends HTML, string resources and plain or
 * coloured text in order.
 */
fun spanned(context: Context, block: SpanBuilder.() -> Unit): Spanned =
    SpanBuilder(context).apply(block).build()

@JvmName("spannedOf")
fun Context.spanned(block: SpanBuilder.() -> Unit): Spanned = spanned(this, block)
