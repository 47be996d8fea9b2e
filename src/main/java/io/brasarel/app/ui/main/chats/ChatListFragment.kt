package io.brasarel.app.ui.main.chats

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.views.EmptyView
import io.brasarel.navigation.Deeplinks
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * What the three chat tabs share: a paged list from [source], an empty view when the list has
 * loaded with no chats, and a tap that opens the chat.
 */
abstract class ChatListFragment<T : Any>(layout: Int) : Fragment(layout) {

    protected abstract val list: RecyclerView
    protected abstract val emptyView: EmptyView
    protected abstract val adapter: PagingDataAdapter<T, *>

    /** A fresh source each time paging asks (after an invalidation). */
    protected abstract fun source(): PagingSource<Int, T>

    private val pages: Flow<PagingData<T>> by lazy {
        Pager(PagingConfig(pageSize = 20)) { source() }.flow
    }

    protected fun openChat(chatId: Long) {
        findNavController().navigate(Deeplinks.Chat(chatId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            pages.collectLatest { adapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { states ->
                emptyView.isVisible = states.refresh is LoadState.NotLoading && adapter.itemCount == 0
            }
        }
    }
}
