/*
 * Base for attachment renderers: each inflates into its container, reports taps through click (a
 * no-op by default), and implements bind.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.models.MessageContent

abstract class AttachmentDelegate<T : MessageContent>(val container: ViewGroup) {
    var click: (ClickEvent) -> Unit = { }
    abstract fun bind(content: T)
}
