/*
 * Uploads one image from a content uri as a multipart form and exposes it as a cold flow. While
 * the API call runs, the progress body's callback pushes Progress states, and the call's result
 * becomes one Ended state, after which the flow completes.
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

class UploadImage(
    private val context: Context,
    private val api: FilesApi
) {
    operator fun invoke(uri: Uri): Flow<FileUploadState> = callbackFlow {
        val progressBody = ProgressUriRequestBody(
            contentResolver = context.contentResolver,
            contentType = MediaTypes.image,
            uri = uri,
        ) { written, total ->
            trySend(FileUploadState.Progress(written, total))
        }

        val body: MultipartBody = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("file", uri.name(), progressBody)
        }.build()

        // Any thrown error is turned into a Failed state, so collectors never see the flow end
        // with an exception.
        runCatching {
            api.uploadImage(body)
        }.onSuccess {
            send(FileUploadState.Ended.Finished(it.id))
        }.onFailure {
            send(FileUploadState.Ended.Failed(it))
        }

        // Closing first lets awaitClose return at once; callbackFlow still requires awaitClose to
        // be called.
        close()
        awaitClose { }
    }
}
