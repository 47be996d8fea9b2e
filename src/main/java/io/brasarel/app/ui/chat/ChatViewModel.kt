package io.brasarel.app.ui.chat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import io.brasarel.messaging.ui.models.Item
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.chat.domain.interactors.ReactOnMessage
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.usecases.GetChatTypingUsersFlow
import io.brasarel.sdk.domain.usecases.chat.GetChatFlowById
import io.brasarel.sdk.domain.usecases.chat.GetChatMemberFlow
import io.brasarel.sdk.domain.usecases.chat.GetMessageById
import io.brasarel.sdk.domain.usecases.chat.SetTypingStatus
import io.brasarel.sdk.messaging.MessagesMediator
import io.brasarel.sdk.messaging.internal.attachment.PostAttachmentBody
import io.brasarel.sdk.models.MessageReaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * One chat's screen state: the chat row, its messages (Room, filled from the chat history by
 * [MessagesMediator]) mapped to the message list's items, the typing members and the @mention
 * suggestions; and the actions the screen sends through the chat client.
 */
class ChatViewModel(val chatId: Long, app: Application) : AndroidViewModel(app), KoinComponent {

    private val getChat by inject<GetChatFlowById>()
    private val getMembers by inject<GetChatMemberFlow>()
    private val getTyping by inject<GetChatTypingUsersFlow>()
    private val getMessage by inject<GetMessageById>()
    private val reactOnMessage by inject<ReactOnMessage>()
    private val setTypingStatus by inject<SetTypingStatus>()
    private val repository by inject<ChatRepository>()

    val chat: Flow<Chat?> = getChat(chatId)

    @OptIn(ExperimentalPagingApi::class)
    val messages: Flow<PagingData<Item>> = Pager(
        config = PagingConfig(pageSize = 25),
        remoteMediator = MessagesMediator(chatId),
    ) { repository.messagesDataSource(chatId) }
        .flow
        .map { page -> page.map { MessageMapper.map(getApplication(), it.toMessage()) } }
        .cachedIn(viewModelScope)

    /** Members typing now, without the nulls the typing flow may hold. */
    val typing: Flow<List<Member>> = getTyping(chatId).map { it.filterNotNull() }

    /** The mention being typed and where it stands in the text; null when none is typed. */
    private val mentionQuery = MutableStateFlow<Pair<String, IntRange>?>(null)

    /** Members whose name starts a word with the typed mention, each with the range to replace. */
    val suggestions: Flow<List<Pair<Member, IntRange>>> =
        combine(getMembers(chatId), mentionQuery) { members, query ->
            if (query == null) emptyList()
            else members
                .filter { !it.deleted && it.name.split(' ').any { w -> w.startsWith(query.first, ignoreCase = true) } }
                .map { it to query.second }
        }

    fun querySuggestions(query: String?, range: IntRange) {
        mentionQuery.value = query?.let { it to range }
    }

    suspend fun getMessageById(id: Long): Item? =
        getMessage(id)?.let { MessageMapper.map(getApplication(), it) }

    suspend fun postMessageReaction(messageId: Long, reaction: MessageReaction) =
        reactOnMessage(chatId, messageId, reaction)

    fun sendMessage(message: String) = Brasarel.messaging.sendTextMessage(chatId, message)

    /** Her typing goes out as her presence state on the chat, which the other members' clients read. */
    fun sendTyping(typing: Boolean) {
        viewModelScope.launch { setTypingStatus(chatId, typing) }
    }

    fun postAttachment(body: PostAttachmentBody, onError: (Throwable) -> Unit) =
        Brasarel.messaging.postAttachment(chatId, body, onError)

    /** Marks the chat read up to the newest message shown. */
    fun markRead(messageId: Long) {
        Brasarel.messaging.sendChatReadReceipts(chatId, messageId)
        Brasarel.messaging.updateMyReadReceipts(chatId, messageId)
    }
}
