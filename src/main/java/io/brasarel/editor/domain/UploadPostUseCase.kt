/*
 * Suspending contract that uploads blocks to a Target with a publish flag, giving a Long or a
 * failure in Result.
 */
package io.brasarel.editor.domain

import io.brasarel.editor.api.Block
import io.brasarel.editor.domain.models.Target

interface UploadPostUseCase {
    suspend operator fun invoke(
        blocks: List<Block>,
        target: Target,
        publish: Boolean
    ): Result<Long>
}
