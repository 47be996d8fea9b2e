/*
 * Loads one post through ContentRepository.getPost by story and post id, returning a PostEntity or
 * null when the repository has none.
 */
package io.brasarel.sdk.data.usecases.post

import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.usecases.posts.LoadPost

class LoadPostImpl(private val repo: ContentRepository) : LoadPost {

    override suspend operator fun invoke(storyId: Long, postId: Long): PostEntity? {
       return repo.getPost(storyId, postId)
    }

}
