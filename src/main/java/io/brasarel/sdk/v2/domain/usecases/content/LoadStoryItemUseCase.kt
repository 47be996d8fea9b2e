/*
 * Wraps a single post lookup in a cold flow that runs on each collection, emitting the post or
 * completing empty when the lookup returns null.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.repo.ContentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LoadStoryItemUseCase(val repo: ContentRepository) {
    suspend operator fun invoke(storyId: Long, itemId: Long): Flow<PostEntity>  = flow {
        repo.getPost(storyId, itemId)?.let {
            emit(it)
        }
    }
}
