/*
 * Declares suspending id lookups for a stored post and for one post comment, each nullable.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable

interface PostRepository {
    suspend fun getPost(id: Long): PostEntity?

    suspend fun getPostComment(id: Long): PostTable.PostComment?
}
