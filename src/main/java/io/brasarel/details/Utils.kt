/*
 * Renders editor-style HTML into a TextView. The function first rewrites tags that Android's
 * legacy HTML parser does not style (mark, code, sub, sup) into ones it does. Colours come from
 * resources, so they follow the current theme.
 */
package io.brasarel.details

import android.content.Context
import android.util.Log
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import io.kit.base.LinkUtil

/**
 * Masking keeps only RGB, so an ARGB colour of 0x80FF0000 becomes "#FF0000", the form inline CSS
 * colours accept.
 */
private fun hexColor(context: Context, @ColorRes id: Int): String {
    // drop the alpha channel, keep #RRGGBB
    return String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, id))
}

/**
 * A null input clears the text and skips the HTML and link processing.
 */
fun TextView.setHtml(html: String?) {
    if (html == null) {
        text = null
        return
    }
    val markerColor = hexColor(context, R.color.mark_background)
    val inlineCodeColor = hexColor(context, R.color.inline_code_background)
    val inlineCodeTextColor = hexColor(context, R.color.inline_code_text)
    Log.d("RT_TextView", "markerColor = $markerColor")
    // Plain "<mark>" and the classed variant are replaced separately, and both share the single
    // "</mark>" to "</span>" rewrite; the same holds for the two code openings. Each sub and sup
    // is wrapped in two small tags to shrink the script text. Newlines become "<br>" because HTML
    // parsing would otherwise collapse them into spaces.
    text = HtmlCompat.fromHtml(
        html
            .replace("<mark>", "<span style=\"background-color:$markerColor;\">")
            .replace("<mark class=\"cdx-marker\">", "<span style=\"background-color:$markerColor\">")
            .replace("</mark>", "</span>")
            .replace("<sub>", "<sub><small><small>")
            .replace("</sub>", "</small></small></sub>")
            .replace("<sup>", "<sup><small><small>")
            .replace("</sup>", "</small></small></sup>")
            .replace("<code>", "<span style=\"background-color:$inlineCodeColor; color:$inlineCodeTextColor;\"><strong>")
            .replace("<code class=\"inline-code\">", "<span style=\"background-color:$inlineCodeColor; color:$inlineCodeTextColor;\"><strong>")
            .replace("</code>", "</strong></span>")
            .replace("\n", "<br>"),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
    // This runs after the text is set, so it sees the converted content.
    LinkUtil.applyAll(this)
}
