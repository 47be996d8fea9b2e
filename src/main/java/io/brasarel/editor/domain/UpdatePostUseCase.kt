/*
 * Suspending contract that replaces the blocks of a post within a story, with a publish flag;
 * Result carries a Long.
 */
package io.brasarel.editor.domain

import io.brasarel.editor.api.Block

interface UpdatePostUseCase {
    suspend operator fun invoke(
        storyId: Long,
        postId: Long,
        blocks: List<Block>,
        publish: Boolean
    ): Result<Long>
}
