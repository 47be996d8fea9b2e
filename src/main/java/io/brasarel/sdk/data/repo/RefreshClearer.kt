/*
 * Empties feed posts, feed items, stories and notes in that order, with no transaction.
 */
package io.brasarel.sdk.data.repo

internal class RefreshClearer(
    private val repository: ContentRepository
) {
    suspend fun run() {
        repository.db.feedDao().clear()
        repository.db.feedDao().clearFeedItems()
        repository.db.storiesDao().clear(true)
        // If an earlier call fails, the stores cleared before it stay empty.
        repository.db.notesDao().clear()
    }

}
