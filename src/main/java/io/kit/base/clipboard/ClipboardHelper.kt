/*
 * Wraps a ClipboardManager to read the first item of the primary clip and to store text as an HTML
 * clip.
 */
package io.kit.base.clipboard

import android.content.ClipData
import android.content.ClipboardManager

import io.kit.base.HtmlUtil

class ClipboardHelper(private val clipboard: ClipboardManager) {

    private fun cleanAttributes(text: String) = HtmlUtil.formatted(text).toString()

    fun get(): ClipData.Item? {
        clipboard.primaryClip?.let {
            if(it.itemCount > 0) return it.getItemAt(0)
        }
        return null
    }

    fun save(text: CharSequence){
        // The plain text is the HtmlUtil-formatted version, the HTML part is the raw string, and
        // the label is empty.
        val clip = ClipData.newHtmlText(
            "",
            cleanAttributes(text.toString()),
            text.toString()
        )
        clipboard.setPrimaryClip(clip)
    }

}
