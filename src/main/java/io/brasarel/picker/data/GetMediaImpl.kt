/*
 * Implements the GetMedia use case by passing the call straight to the repository's loadMedia.
 */
package io.brasarel.picker.data

import io.brasarel.picker.domain.GetMedia
import io.brasarel.picker.domain.Media
import io.brasarel.picker.domain.MediaRepository

class GetMediaImpl(private val repo: MediaRepository) : GetMedia {

    override suspend fun invoke(): List<Media> = repo.loadMedia()
}
