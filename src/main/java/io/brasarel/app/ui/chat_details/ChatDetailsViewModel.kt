/*
 * Exposes one chat as a flow, plus a member list that is filled only while the chat is followed.
 * The use cases are injected lazily through Koin. The chat flow is built when the ViewModel is
 * constructed, and the members flow is derived from it.
 */
package io.brasarel.app.ui.chat_details

import androidx.lifecycle.ViewModel
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.usecases.chat.GetChatFlowById
import io.brasarel.sdk.domain.usecases.chat.GetChatMemberFlow
import io.brasarel.sdk.domain.usecases.chat.JoinToChat
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChatDetailsViewModel(val chatId : Long) : ViewModel(), KoinComponent {

    private val _getChat by inject<GetChatFlowById>()

    private val _getMembers by inject<GetChatMemberFlow>()

    val joinToChat by inject<JoinToChat>()

    /**
     * filterNotNull drops null emissions, so members only reacts to actual chats.
     */
    val chat: Flow<Chat> = _getChat(chatId).filterNotNull()

    @OptIn(ExperimentalCoroutinesApi::class)
    val members: Flow<List<Member>> = chat.flatMapLatest {
        if (it?.following() == true)
            // Members marked deleted are removed before the list is emitted.
            _getMembers(chatId).map { members ->
                members.filter { !it.deleted }
            }
        else flowOf(emptyList())
    }
}
