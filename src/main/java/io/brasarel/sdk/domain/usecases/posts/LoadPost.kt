/*
 * Declares a suspending lookup of one post entity by story id and post id; the result may be null.
 */
package io.brasarel.sdk.domain.usecases.posts

import io.brasarel.sdk.data.db.dto.PostEntity

interface LoadPost {

    suspend operator fun invoke(storyId: Long, postId: Long): PostEntity?

}
