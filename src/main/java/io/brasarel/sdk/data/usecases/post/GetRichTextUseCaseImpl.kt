/*
 * Builds a cold Flow that emits a loading state, then any cached rich text for the post, then the
 * remote copy after storing it locally. The cache is keyed by post id alone, while the remote call
 * also takes the story id. A cached post with a successful fetch yields loading, local success,
 * remote success; a failed fetch ends with a NetworkError failure after whatever cache was shown.
 */
package io.brasarel.sdk.data.usecases.post

import io.brasarel.sdk.DataResponse
import io.brasarel.sdk.data.api.remotes.rich_text.RichTextRemote
import io.brasarel.sdk.data.db.local.RichTextLocal
import io.brasarel.sdk.domain.entity.RichText
import io.brasarel.sdk.domain.usecases.posts.GetRichTextUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetRichTextUseCaseImpl internal constructor(
    private val remote: RichTextRemote,
    private val local: RichTextLocal
) : GetRichTextUseCase {

    override fun invoke(storyId: Long, postId: Long): Flow<DataResponse<RichText, Errors>> = flow {
        emit(DataResponse.loading()) // Start loading state

        val localData = local.get(postId)
        localData?.let {
            emit(DataResponse.success(data = it, fromLocal = true)) // Emit local data
        }

        val remoteResult = remote.getRichTextContent(storyId, postId)
        if (remoteResult.isSuccess) {
            val remoteData = remoteResult.getOrThrow()
            // Stored before emitting, so later local.get calls for this post find the fresh copy.
            local.save(remoteData)

            emit(DataResponse.success(data = remoteData, fromLocal = false))
        }

        if (remoteResult.exceptionOrNull() != null) {
            // Handle exceptions and emit failure state
            emit(DataResponse.failure(Errors.NetworkError()))
        }
    }

    sealed class Errors : Throwable() {
        class NetworkError : Errors()
    }
}
