/*
 * Exposes the stored notes of one channel as a Flow read from the database notes DAO, converting
 * each row to a Note model.
 */
package io.brasarel.sdk.data.usecases.notes

import io.brasarel.base.coroutines.mapElements
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.notes.toEntity
import io.brasarel.sdk.domain.usecases.notes.GetNotesFlow
import io.brasarel.sdk.model.notes.Note
import kotlinx.coroutines.flow.Flow

class GetNotesFlowImpl(private val db: AppDatabase) : GetNotesFlow {

    override suspend operator fun invoke(channelId: Long): Flow<List<Note>> =
        db.notesDao().notesFlowByChannel(channelId).mapElements {
            it.toEntity()
        }

}
