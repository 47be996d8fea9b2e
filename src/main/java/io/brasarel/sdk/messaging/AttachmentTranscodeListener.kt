package io.brasarel.sdk.messaging

import io.brasarel.sdk.messaging.internal.attachment.PostAttachmentBody
import io.brasarel.sdk.util.TranscoderCallback
import io.brasarel.sdk.util.TranscodingCanceled
import io.brasarel.sdk.util.TranscodingError
import io.brasarel.sdk.util.TranscodingSuccess
import io.kit.base.extentions.SpecUri
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * Receives the result of preparing an attachment file: a ready file is uploaded to the chat
 * (PostAttachmentLambda) in the messaging scope; an error or a cancel goes to block. Progress
 * is ignored.
 */
internal class AttachmentTranscodeListener(
    private val block: (Throwable?) -> Unit,
    private val messaging: PubnubMessaging,
    private val spec: SpecUri,
    private val body: PostAttachmentBody,
    private val chatId: Long
) : (TranscoderCallback) -> Unit {
    override fun invoke(callback: TranscoderCallback) {
        when (callback) {
            is TranscodingSuccess -> messaging.scope.launch(
                block = PostAttachmentLambda(callback, spec, body, chatId, messaging, block)
            )
            is TranscodingError -> block(callback.throwable)
            is TranscodingCanceled -> block(CancellationException("attachment canceled"))
        }
    }
}
