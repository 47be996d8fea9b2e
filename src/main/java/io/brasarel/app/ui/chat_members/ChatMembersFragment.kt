/*
 * Shows a chat's members as rows built by one cell type and lets the user narrow the list. Each
 * text change writes the query into the view model's query state, and the view model's members
 * flow is pushed into the list adapter. Tapping a row opens that member's profile. The view model
 * is built for this fragment with args.chatId.
 */
package io.brasarel.app.ui.chat_members

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.listAdapter
import io.brasarel.app.databinding.LiUserBinding
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.domain.entity.Member
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** A chat's members (nav://app.com/chat_participants/{chatId}), filtered by the typed query. */
class ChatMembersFragment : Fragment(R.layout.fragment_chat_members) {

    private val args by lazy { ChatMembersFragmentArgs.fromBundle(requireArguments()) }

    private val viewModel by viewModels<ChatMembersViewModel> {
        object : ViewModelProvider.Factory {
            /**
             * create always returns a ChatMembersViewModel for args.chatId, whatever class is
             * requested; args is read lazily here, after the arguments are attached.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatMembersViewModel(args.chatId) as T
        }
    }

    private val adapter = listAdapter<Member> {
        register(
            Cell.Builder<Member, Member, LiUserBinding>(LiUserBinding::inflate).apply {
                bind { binding, _, member, _, _ ->
                    binding.liUserName.text = member.name
                    binding.liUserAvatar.loadCircleAvatar(member.name, member.avatar, true)
                    // The row layout has a selection mark that this screen never uses, so it is
                    // hidden on every bind.
                    binding.liUserSelected.isVisible = false
                    binding.root.setOnClickListener {
                        findNavController().navigate(Deeplinks.Users.Profile(member.id))
                    }
                }
            }.build()
        )
        // Rows are matched by member id and rebound only when the members differ by equality, so a
        // renamed member keeps its row but is redrawn.
        diffCallback(object : DiffUtil.ItemCallback<Member>() {
            override fun areItemsTheSame(oldItem: Member, newItem: Member) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Member, newItem: Member) = oldItem == newItem
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.chat_members_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        view.findViewById<EditText>(R.id.chat_members_query).doAfterTextChanged {
            // A null Editable becomes an empty query.
            viewModel.query.value = it?.toString().orEmpty()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops a pending list when a newer one arrives.
            viewModel.members.collectLatest { adapter.setData(it) }
        }
    }
}
