/*
 * Publishes the chat's members filtered by query. combine recomputes the list whenever either
 * source emits, keeping members who have access, are not deleted and whose name contains the
 * query, ignoring case.
 */
package io.brasarel.app.ui.chat_members

import androidx.lifecycle.ViewModel
import io.brasarel.sdk.domain.usecases.chat.GetChatMemberFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChatMembersViewModel(private val chatId: Long): ViewModel(), KoinComponent {
    /**
     * The empty start value matches every name.
     */
    val query = MutableStateFlow("")

    private val _getMembers by inject<GetChatMemberFlow>()

    val members = _getMembers(chatId).combine(query) { members, query ->
        members.filter {
            it.name.contains(query, ignoreCase = true) && it.hasAccess && !it.deleted
        }
    }
}
