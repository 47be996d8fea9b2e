package io.brasarel.chat_ui.reatures.mention.edit

import android.graphics.Typeface
import android.text.style.StyleSpan

/**
 * Marks an "@title" mention of user [id] in the message being typed; shown in bold.
 * toHtmlEncoded turns it into a user:// link when the message is sent.
 */
class MentionSpan(val id: Long, val title: String) : StyleSpan(Typeface.BOLD)
