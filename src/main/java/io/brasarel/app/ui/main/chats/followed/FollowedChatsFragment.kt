/*
 * Fills the ChatListFragment slots for followed chats with the fragment_chats_followed views, a
 * ChatPreviewAdapter routed to openChat and the DAO's followed-chat source.
 */
package io.brasarel.app.ui.main.chats.followed

import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentChatsFollowedBinding
import io.brasarel.app.ui.main.chats.ChatListFragment
import io.brasarel.app.ui.main.chats.ChatPreviewAdapter
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.views.ChatPreview
import org.koin.android.ext.android.inject

/** The "Following" tab: the chats the user follows, from the local chat table. */
class FollowedChatsFragment : ChatListFragment<ChatPreview>(R.layout.fragment_chats_followed) {
    private val binding by viewBinding(FragmentChatsFollowedBinding::bind)
    private val db: AppDatabase by inject()

    override val list get() = binding.chatsList
    override val emptyView get() = binding.emptyView
    /**
     * The adapter is created lazily once per fragment, so the same adapter and its loaded pages
     * are reused when the view is recreated.
     */
    override val adapter by lazy { ChatPreviewAdapter(::openChat) }

    override fun source() = db.chatsDao().observeFollowedChats()
}
