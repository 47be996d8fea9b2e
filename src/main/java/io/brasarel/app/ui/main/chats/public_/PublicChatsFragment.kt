/*
 * Fills the ChatListFragment slots for public chats with a PublicChatsAdapter and a source from
 * the GetPublicChats use case.
 */
package io.brasarel.app.ui.main.chats.public_

import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentChatsPublicBinding
import io.brasarel.app.ui.main.chats.ChatListFragment
import io.brasarel.app.ui.main.chats.PublicChatsAdapter
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.usecases.chat.GetPublicChats
import org.koin.android.ext.android.inject

/** The "Public" tab: the active channel's public chats, paged from the server. */
class PublicChatsFragment : ChatListFragment<Chat>(R.layout.fragment_chats_public) {
    private val binding by viewBinding(FragmentChatsPublicBinding::bind)
    private val getPublicChats: GetPublicChats by inject()

    /**
     * The list is the RecyclerView inside the chatsList view, not chatsList itself.
     */
    override val list get() = binding.chatsList.getRecyclerView()
    override val emptyView get() = binding.emptyView
    override val adapter by lazy { PublicChatsAdapter(::openChat) }

    /**
     * The active channel is read each time a source is built, so after an invalidation the pages
     * follow whichever channel is active at that moment.
     */
    override fun source() = getPublicChats(Brasarel.getActiveChannel())
}
