/*
 * Serves domain image uploads by delegating to MediaApi and returning its result unchanged,
 * including -1.
 */
package io.brasarel.sdk.v2.data.repository.media

import android.net.Uri
import io.brasarel.sdk.v2.domain.repos.MediaRepository

internal class MediaRepositoryImpl(
    private val mediaGateway: MediaApi,
) : MediaRepository {

    override suspend fun uploadImage(uri: Uri): Long = mediaGateway.uploadImage(uri)
}
