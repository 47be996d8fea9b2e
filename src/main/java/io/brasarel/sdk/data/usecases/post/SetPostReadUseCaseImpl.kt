/*
 * Marks one post as read by passing its id to the post read status DAO.
 */
package io.brasarel.sdk.data.usecases.post

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.usecases.posts.SetPostReadUseCase

class SetPostReadUseCaseImpl (private val db: AppDatabase) : SetPostReadUseCase {

    override suspend operator fun invoke(postId: Long) {
        db.postReadStatusDao().setPostRead(postId)
    }
}
