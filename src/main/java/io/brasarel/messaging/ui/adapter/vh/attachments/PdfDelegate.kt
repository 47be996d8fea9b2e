package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import io.brasarel.messaging.ui.databinding.MsgAttachmentPdfBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.MessageContent

/** A PDF attachment: the document layout, shown unchanged (the content carries no data). */
internal class PdfDelegate(container: ViewGroup) : AttachmentDelegate<MessageContent.Pdf>(container) {
    private val binding = MsgAttachmentPdfBinding.inflate(container.li, container, true)

    init {
        binding.root.clipChildren = true
        binding.root.clipToOutline = true
    }

    override fun bind(content: MessageContent.Pdf) {
    }
}
