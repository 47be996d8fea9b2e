/*
 * Checks an attachment's MIME type, then transcodes it within the attachment size limit. On a type
 * mismatch, block gets an error and nothing else runs; otherwise AttachmentTranscodeListener
 * receives the transcoder's outcome along with the body and chatId.
 */
package io.brasarel.sdk.messaging

import io.kit.base.extentions.toSpec
import io.brasarel.sdk.messaging.apis.AttachmentService
import io.brasarel.sdk.messaging.internal.attachment.PostAttachmentBody
import io.brasarel.sdk.util.FileTranscoder

internal fun PubnubMessaging.postAttachmentBlock(
    body: PostAttachmentBody,
    block: (Throwable?) -> Unit,
    chatId: Long
) {
    val spec = body.fileUri.toSpec(context)

    // The return after the error callback keeps a rejected file from reaching FileTranscoder.
    if (!AttachmentService.fileMimeRegex.matches(spec.mime)) {
        block(Throwable("wrong file mimeType: ${spec.mime}"))
        return
    }

    FileTranscoder(context, spec, AttachmentService.fileSizeLimit)
        .execute(
            onExecuted = AttachmentTranscodeListener(
                block = block,
                messaging = this,
                spec = spec,
                body = body,
                chatId = chatId
            )
        )
}
