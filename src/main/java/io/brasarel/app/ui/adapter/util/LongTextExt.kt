/*
 * Fills a text view with either an HTML abstract or a shortened body, and sets the read-more label
 * to match. Then it makes the links in the text view clickable.
 */
package io.brasarel.app.ui.adapter.util

import android.widget.TextView
import io.kit.base.LinkUtil
import io.kit.base.extentions.trimTo
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.presentation.ui.util.spanned
import io.brasarel.app.v2.utils.setGoneOrVisible

fun bindLongText(
    tvText: TextView,
    tvReadMore: TextView,
    text: String?,
    abstractText: String?,
    hideIfEmpty: Boolean = true,
) {
    // The abstract takes priority over the body, and read-more shows whenever a non-empty body
    // lies behind it.
    tvText.text = if (abstractText.isNotNullOrBlank()) {
        spanned(tvText.context) {
            appendHtml(abstractText!!) {}
            tvText.setGoneOrVisible(false)
            tvReadMore.visible(!text.isNullOrEmpty())
        }.trim()
    } else if (text.isNotNullOrBlank()) {
        spanned(tvText.context) {
            // A 450-character body is cut and shows read-more; a 300-character body does not show
            // it.
            appendHtml(text!!.trimTo(300)) {}
            tvText.setGoneOrVisible(false)
            tvReadMore.visible(text!!.length > 300)
        }.trim()
    } else {
        // With no abstract and no body, the view gets an empty string and hideIfEmpty is passed on
        // to setGoneOrVisible.
        tvReadMore.visible(false)
        tvText.setGoneOrVisible(hideIfEmpty)
        ""
    }
    // This runs on every branch, after the text is set.
    LinkUtil.applyAll(tvText)
    tvText.setLinksClickable(true)
}
