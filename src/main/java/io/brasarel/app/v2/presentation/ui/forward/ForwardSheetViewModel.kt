/*
 * Backs a forward sheet: it loads the channel list and active channel id once at start, then
 * streams the chats of the selected channel, narrowed to writable chats whose name matches the
 * search query. Changing the selected channel id restarts the chat stream. Until init stores a
 * real id, the stream stays in loading. Forwarding is handed to the SDK's forward service.
 */
package io.brasarel.app.v2.presentation.ui.forward

import androidx.lifecycle.viewModelScope
import io.brasarel.app.common.AppViewModel
import io.brasarel.sdk.Resource
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Channel
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.usecases.chat.GetFollowedChatsListFlow
import io.brasarel.sdk.domain.usecases.chat.GetFollowedChatsListFromRemote
import io.brasarel.sdk.messaging.MessagingStatus
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ForwardSheetViewModel : AppViewModel() {
    private val repo: ContentRepository by inject()
    private val _followed: GetFollowedChatsListFlow by inject()
    private val _followedByChannelId: GetFollowedChatsListFromRemote by inject()


    private val _channels = MutableStateFlow<Resource<Pair<List<Channel>, Long>>>(Resource.loading())
    /**
     * -1 means no channel is chosen yet, and the chat stream emits loading while it holds.
     */
    private val _channel = MutableStateFlow(-1L)
    val query = MutableStateFlow("")
    val messagingStatus: StateFlow<MessagingStatus> = Brasarel.messaging.status
    internal val channels: StateFlow<Resource<Pair<List<Channel>, Long>>> = _channels.asStateFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    private val flow = _channel.transformLatest {
        emitAll(
            if (it == -1L)
                flowOf(Resource.loading())
            else if (it == Brasarel.activeChannel)
                _followed()
            else
                _followedByChannelId(it)
        )
    }

    /**
     * Re-filters when either the chat list or the query changes. An empty query keeps every chat
     * because contains("") is true. Failure and Loading pass through unchanged.
     */
    internal val chats: Flow<Resource<List<Chat>>> = combine(
        flow.map {
            when (it) {
                is Resource.Failure -> it
                is Resource.Loading -> it
                is Resource.Success -> Resource.success(it.data.filter { it.permissions.canWrite })
            }
        },
        query
    ) { res, query ->
        when (res) {
            is Resource.Failure -> res
            is Resource.Loading -> res
            is Resource.Success -> Resource.success(
                res.data.filter { it.name.contains(query, ignoreCase = true) }
            )
        }
    }

    init {
        viewModelScope.launch {
            val channels = repo.getChannels()
            val channelId = repo.setActiveChannelId()

            // The channels pair is set before the selection, which starts the chat stream.
            _channels.value = Resource.success(channels to channelId)
            _channel.value = channelId
        }
    }

    /**
     * Only the selection changes; the id inside channels stays the one from init.
     */
    fun setChannel(id: Long) {
        _channel.value = id
    }

    suspend fun forward(channelId: Long, chatId: Long, itemId: Long, message: String) {
        Brasarel.forwardService.forwardCard(channelId, chatId, itemId, message)
    }
}
