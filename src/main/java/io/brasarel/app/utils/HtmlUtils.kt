package io.brasarel.app.utils

import androidx.core.text.HtmlCompat

/** Filtering, formatting */
fun CharSequence.clearHtmlFormatting() =
    HtmlCompat.fromHtml(toString(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
