/*
 * Fills a TextView with trimmed text, optionally HTML-formatted and linkified, and hides it for
 * null or blank text when hideIfEmpty is set; spannable returns SpanText's built CharSequence.
 */
package io.brasarel.app.utils

import android.widget.TextView
import androidx.core.view.isVisible
import io.kit.base.HtmlUtil
import io.kit.base.LinkUtil

@Deprecated("")
fun TextView.fill(
    text: String?,
    hideIfEmpty: Boolean = false,
    htmlFormatted: Boolean = false,
    linkified: Boolean = false
) {
    this.text = if (htmlFormatted) HtmlUtil.formatted(text)?.trim() else text?.trim()
    if (linkified) LinkUtil.applyAll(this)
    this.isVisible = hideIfEmpty == false || text?.isBlank() == false
}

fun spannable(block: SpanText.() -> Unit) =
    SpanText(block).build()
