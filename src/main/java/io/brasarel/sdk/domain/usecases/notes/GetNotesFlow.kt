/*
 * Declares a suspending use case that, for a channel id, returns a flow of note lists that may be
 * null.
 */
package io.brasarel.sdk.domain.usecases.notes

import io.brasarel.sdk.model.notes.Note
import kotlinx.coroutines.flow.Flow

interface GetNotesFlow {
    suspend operator fun invoke(channelId: Long): Flow<List<Note>?>
}
