package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.base.utils.mapEntries
import io.brasarel.sdk.data.db.dto.PostEntity

// Uses the comment count known for a post id, or keeps the post's own count.
fun mapComments(
    result: Result<List<PostEntity>>,
    comments: Map<Long, Int>
) = result.mapEntries { p ->
    p.copy(
        post = p.post.copy(
            commentsCount = comments[p.post.id] ?: p.post.commentsCount
        )
    )
}
