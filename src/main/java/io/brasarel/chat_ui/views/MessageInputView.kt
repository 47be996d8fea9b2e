/*
 * Extends the AppCompat edit text so that pasting inserts clipboard content, preferring formatted
 * HTML, and so that getMessage returns the editable text HTML-encoded.
 */
package io.brasarel.chat_ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import io.kit.base.HtmlUtil
import io.kit.base.clipboard.cliphelper
import io.kit.base.then
import io.brasarel.chat_ui.reatures.mention.toHtmlEncoded

class MessageInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * paste clipboard content, formatting HTML, over the selection when focused or over the whole text otherwise
     */
    private fun pasteText() {
        cliphelper().get()?.run {
            (if (htmlText != null){
                HtmlUtil.formatted(htmlText)
            }
            else{
                text?: ""
            } to (if (isFocused) (selectionStart to selectionEnd)
                .let { Math.max(0, minOf(it.first, it.second)) to Math.max(0, maxOf(it.first, it.second)) }
            else 0 to editableText.length))
                .apply { editableText.replace(second.first, second.second, first) }
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste)
        {
            // Paste is always handled here and reported as consumed.
            return pasteText().then(true)
        }
        else
            return super.onTextContextMenuItem(id)
    }

    fun getMessage(): String = editableText.toHtmlEncoded().toString()
}
