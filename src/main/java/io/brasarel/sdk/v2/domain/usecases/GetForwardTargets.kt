/*
 * Builds forward targets by taking the current channel list once and, for each channel, loading
 * its chats remotely. Only chats whose permission is Admin or Member are kept. Each channel
 * becomes a ForwardGroup, and the flow emits the whole list once with a false flag. The elapsed
 * load time is logged.
 */
package io.brasarel.sdk.v2.domain.usecases

import android.util.Log
import io.kit.base.pmap
import io.brasarel.sdk.chat.domain.repo.ChatRepository
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.v2.domain.entities.forward.ForwardGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class GetForwardTargets(private val channelsRepo: ContentRepository, private val chatsRepo: ChatRepository) {


    operator fun invoke(): Flow<Pair<List<ForwardGroup>, Boolean>> {

        return flow {
            val start = System.currentTimeMillis()
            // first() takes only the current emission, so later channel changes do not re-run the
            // load.
            val groups = channelsRepo.observeChannels().first().pmap {
                loadForwardGroup(it)
            }
            // The Boolean is always false here, and the flow ends after this single emission.
            emit(groups to false)
            Log.d("GetForwardTargets", "Preload all ${System.currentTimeMillis() - start} ms")
        }

    }

    private suspend fun loadForwardGroup(channel: Channel): ForwardGroup {

        val items = chatsRepo.loadChatsFromRemote(channel.id).first

        // The list is named adminChats, but it keeps Member chats as well as Admin chats.
        val adminChats = items.filter {
            it.permissions == Chat.Access.Admin || it.permissions == Chat.Access.Member
        }

        return ForwardGroup(
            channel.id, channel.name,  adminChats
        )
    }

}
