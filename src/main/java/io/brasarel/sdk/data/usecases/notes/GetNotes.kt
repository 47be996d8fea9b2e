/*
 * Forwards channel id and offset to NotesRemotes.getNotes, returning its result unchanged.
 */
package io.brasarel.sdk.data.usecases.notes

import io.brasarel.sdk.data.api.notes.NotesRemotes

class GetNotes internal constructor(private val remotes: NotesRemotes) {

    suspend operator fun invoke(channelId: Long, offset: Int) =
        remotes.getNotes(channelId, offset)

}
