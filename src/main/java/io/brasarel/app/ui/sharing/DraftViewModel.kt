/*
 * Adapts the publish service for the sharing dialogs. It fetches upload destinations once and
 * reshapes them into two lists of channel groups, one of stories and one of writable chats. It
 * also parses URLs into drafts off the main thread.
 */
package io.brasarel.app.ui.sharing

import io.brasarel.app.ui.BaseViewModel
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.model.sharing.DesctinationGroup
import io.brasarel.sdk.model.sharing.Destination
import io.brasarel.sdk.sharing.drafts.Draft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DraftViewModel : BaseViewModel() {
    private val mPublishedService = Brasarel.publishService
    suspend fun getUploadDestinationsList(withChats: Boolean, channelId: Long?): Pair<List<DesctinationGroup>,List<DesctinationGroup>> {
        val uploadDestinations = mPublishedService.getUploadDestinations(withChats)

        // A non-null channelId keeps only the matching channel: channels 5 and 7 with channelId 7
        // give one group, while null keeps all of them.
        val stories = uploadDestinations.channels.mapNotNull { channelModel ->
            if (channelId != null && channelModel.channelId != channelId) null
            else {
                DesctinationGroup(channelModel.channelId, DesctinationGroup.Type.Channel, channelModel.name, channelModel.stories.map {
                    Destination(it.storyId, Destination.Type.Story, it.title, it.published)
                })
            }
        }

        // Ignores channelId and keeps every channel, even one with no chats; only chats whose
        // access grants write survive, so a null access drops the chat.
        val chats = uploadDestinations.channels.map { channelModel ->
            DesctinationGroup(channelModel.channelId, DesctinationGroup.Type.Channel, channelModel.name, (uploadDestinations.chats[channelModel.channelId] ?: emptyList()).filter {
                it.access?.write == true
            }.map {
                Destination(it.chatId, Destination.Type.Chat, it.name, true)
            })
        }

        return stories to chats
    }

    suspend fun parseUrl(url: String): Draft = withContext(Dispatchers.IO) {
        mPublishedService.parseUrl(url)
    }
}
