/*
 * Binds a headline and a long body for long-text attachments, and subclasses supply the three
 * views. A long body is capped at eight lines and a read-more label is shown.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.kit.base.LinkUtil
import io.brasarel.messaging.ui.onClick
import io.brasarel.messaging.ui.adapter.vh.fromHtml
import io.brasarel.messaging.ui.adapter.vh.setText
import io.brasarel.messaging.ui.models.MessageContent

internal abstract class AbstractLongTextDelegate<T>(
    container: ViewGroup
) : AttachmentDelegate<T>(container) where T : MessageContent, T : MessageContent.LongText {
    abstract val headline: TextView
    abstract val text: TextView
    abstract val readMore: TextView

    override fun bind(content: T) {
        headline.setText(content.headline, true)
        headline.onClick { }
        content.text.orEmpty().let { msg ->
            val doTrim = msg.length >= 360 || msg.take(360).count { it == '\n'} >= 8

            text.setText(msg.fromHtml(), true)
            text.onClick { }
            LinkUtil.applyAll(text)

            // Both branches are set, so a later bind does not keep an earlier limit.
            text.maxLines = if (doTrim) 8 else Int.MAX_VALUE
            text.ellipsize = TextUtils.TruncateAt.END
            readMore.visibility = if (doTrim) View.VISIBLE else View.GONE
            text.visibility = if (msg.isNotBlank()) View.VISIBLE else View.GONE
        }

        LinkUtil.applyAll(headline)
    }
}
