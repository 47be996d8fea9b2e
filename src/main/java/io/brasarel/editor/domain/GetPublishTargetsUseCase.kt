/*
 * Contract that exposes publish targets as a Flow of TargetChannel lists, so callers collect
 * updates rather than a single answer.
 */
package io.brasarel.editor.domain

import io.brasarel.editor.domain.models.TargetChannel
import kotlinx.coroutines.flow.Flow

interface GetPublishTargetsUseCase {
    operator fun invoke(
        channelId: Long?,
        chats: Boolean,
        unpublished: Boolean,
        readOnly: Boolean
    ): Flow<List<TargetChannel>>
}
