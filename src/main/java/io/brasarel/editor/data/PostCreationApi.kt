/*
 * Uploads local images to the post API as multipart form data, reaching the content resolver
 * through a Koin-injected Application.
 */
package io.brasarel.editor.data

import android.app.Application
import android.net.Uri
import io.brasarel.editor.api.Block
import io.brasarel.editor.data.api.UploadPostApi
import io.brasarel.editor.domain.models.Target
import okhttp3.MultipartBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PostCreationApi : KoinComponent {
    private val api: UploadPostApi by inject()
    private val application: Application by inject()
    /**
     * A getter, so the resolver is read from the lazily injected Application on each use rather
     * than at construction.
     */
    private val contentResolver get() = application.contentResolver

    /**
     * Returns the id from the upload response; the mime type comes from the content resolver, or
     * an empty string when it reports none.
     */
    private suspend fun uploadImage(url: Uri): Long? {
        // Only local content is uploaded; remote URLs are skipped
        if (url.scheme == "http" || url.scheme == "https") {
            return null;
        }
        val mimeType = contentResolver.getType(url) ?: "";
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addMedia("file", mimeType, url, contentResolver)
            .build();
        return api.uploadImage(body).id;
    }

    suspend fun uploadPost(blocks: List<Block>, target: Target, publish: Boolean): Long? {
        throw NotImplementedError()
    }
}
