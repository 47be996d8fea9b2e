/*
 * Uploads a transcoded file to a chat's items endpoint as a multipart form POST and reports the
 * outcome through block. The transcoder result must be a TranscodingSuccess. Its file is sent with
 * the SpecUri's MIME type, alongside text fields taken from the body.
 */
package io.brasarel.sdk.messaging

import io.kit.base.extentions.SpecUri
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.messaging.internal.attachment.PostAttachmentBody
import io.brasarel.sdk.net.common.Failure
import io.brasarel.sdk.net.common.Success
import io.brasarel.sdk.net.common.safeExecute
import io.brasarel.sdk.util.TranscoderCallback
import io.brasarel.sdk.util.TranscodingSuccess
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

internal class PostAttachmentLambda(
    private val callback: TranscoderCallback,
    private val specUri: SpecUri,
    private val body: PostAttachmentBody,
    private val chatId: Long,
    private val messaging: PubnubMessaging,
    private val block: (Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any other TranscoderCallback fails this cast and throws before block is ever called.
        val file = (callback as TranscodingSuccess).file
        val requestBody = file.asRequestBody(specUri.mime.toMediaTypeOrNull())

        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("headline", body.headline)
            .addFormDataPart("caption", body.caption)
            .addFormDataPart("formattedText", body.message)
            .addFormDataPart("file", file.name, requestBody)
            .build()

        // For chatId 42, the path is /api/v3/chats/42/items/ followed by the SpecUri's shortMime.
        val request = Request.Builder()
            .url("${Brasarel.configuration.api_host}/api/v3/chats/$chatId/items/${specUri.shortMime}")
            .post(multipartBody)
            .build()

        // block receives null on Success and the Failure's throwable otherwise; the parsed
        // response is discarded.
        when (val result = messaging.okHttpClient.newCall(request).safeExecute<Any>()) {
            is Success -> block(null)
            is Failure -> block(result.t)
        }
    }
}
