/*
 * Syncs channels, stories and feed for one channel on the IO dispatcher, and updates global
 * Brasarel state along the way.
 */
package io.brasarel.sdk.v2.domain.usecases.content

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated("")
class ContentSync(
    private val repo: ContentRepository
) {
    suspend operator fun invoke(channelID: Long) = withContext(Dispatchers.IO){
        val startTime = System.currentTimeMillis()
        val channels = repo.getChannels(true, true, true)
        Brasarel.updateUserState { copy(isEditor = channels.any { channel -> channel.canEdit() }) }
        // When no channel has channelID, falls back to the first channel and only in that case
        // sets it active; an empty list throws.
        val activeChannel = channels.firstOrNull { it.id == channelID } ?: channels.firstOrNull()
            ?.also { Brasarel.setActiveChannel(it.id) } ?: error("channel not found")
        val storyItems = repo.getStoriesWithItems(activeChannel.id, true)
        repo.getFeed(activeChannel.id, 0)
        // Fetches the pinned story's items only when that story is not among the stories already
        // loaded.
        activeChannel.pinned?.let { pinned ->
            if (storyItems.none { it.first.id == pinned }) repo.fetchStoryItems(pinned)
        }
        println("ExecutionTime ContentSyncUseCase ${System.currentTimeMillis() - startTime} ms")
    }
}
