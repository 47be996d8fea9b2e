/*
 * Uploads one video from a content uri as a multipart "file" part, returning a cold flow of
 * states. Byte counts reported by the request body are offered as Progress, and the API result is
 * sent as a single Finished or Failed state before the channel closes.
 */
package io.brasarel.sdk.domain.usecases.files

import android.content.Context
import android.net.Uri
import io.brasarel.core.api.utils.MediaTypes
import io.brasarel.core.api.utils.ProgressUriRequestBody
import io.brasarel.sdk.data.api.FilesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.MultipartBody

class UploadVideo(
    private val context: Context,
    private val api: FilesApi
) {
    operator fun invoke(uri: Uri): Flow<FileUploadState> = callbackFlow {
        val progressBody = ProgressUriRequestBody(
            contentResolver = context.contentResolver,
            contentType = MediaTypes.video,
            uri = uri,
        ) { written, total ->
            trySend(FileUploadState.Progress(written, total))
        }

        val body: MultipartBody = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("file", uri.name(), progressBody)
        }.build()

        runCatching {
            api.uploadVideo(body)
        }.onSuccess {
            send(FileUploadState.Ended.Finished(it.id))
        }.onFailure {
            send(FileUploadState.Ended.Failed(it))
        }

        // The channel is already closed here, so awaitClose ends the flow right away instead of
        // waiting for cancellation.
        close()
        awaitClose { }
    }
}
