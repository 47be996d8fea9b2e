package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import io.brasarel.messaging.ui.databinding.MsgAttachmentAudioBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.MessageContent

/** An audio attachment: the audio layout, shown unchanged (the content carries no data). */
internal class AudioDelegate(container: ViewGroup) : AttachmentDelegate<MessageContent.Audio>(container) {
    private val binding = MsgAttachmentAudioBinding.inflate(container.li, container, true)

    init {
        binding.root.clipChildren = true
        binding.root.clipToOutline = true
    }

    override fun bind(content: MessageContent.Audio) {
    }
}
