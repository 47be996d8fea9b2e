/*
 * Fills the ChatListFragment slots for direct chats: the views from the fragment_chats_direct
 * binding, a ChatPreviewAdapter whose taps go to openChat, and the DAO's direct-chat source.
 */
package io.brasarel.app.ui.main.chats.direct

import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentChatsDirectBinding
import io.brasarel.app.ui.main.chats.ChatListFragment
import io.brasarel.app.ui.main.chats.ChatPreviewAdapter
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.views.ChatPreview
import org.koin.android.ext.android.inject

/** The "Direct" tab: one-to-one chats, from the local chat table. */
class DirectChatsFragment : ChatListFragment<ChatPreview>(R.layout.fragment_chats_direct) {
    private val binding by viewBinding(FragmentChatsDirectBinding::bind)
    private val db: AppDatabase by inject()

    override val list get() = binding.chatsList
    override val emptyView get() = binding.emptyView
    override val adapter by lazy { ChatPreviewAdapter(::openChat) }

    /**
     * Each call returns a new source; when Room invalidates it after a table change, the Pager
     * calls this again.
     */
    override fun source() = db.chatsDao().observeDirectChats()
}
