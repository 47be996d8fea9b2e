/*
 * Forwards a post to a chat from a bottom sheet. The post id and the starting channel come from
 * the arguments. The view model's channels fill a spinner and its chats for the chosen channel
 * fill a list, while the current channel and chat are kept in this fragment's fields. Picking a
 * channel calls setChannel and clears the chat. Picking a chat shows the message field. Send
 * passes the channel, chat, post and message to forward and dismisses the sheet on success.
 */
package io.brasarel.app.v2.presentation.ui.forward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.brasarel.app.databinding.DialogForwardSheetBinding
import io.brasarel.sdk.Resource
import io.brasarel.sdk.domain.entity.Chat
import kotlinx.coroutines.launch

/**
 * Bottom sheet that forwards a card (post) to a chat: pick a channel, pick one of its followed
 * chats the user may write to, add an optional message and send. Sending goes through
 * [ForwardSheetViewModel.forward] and closes the sheet.
 */
class ForwardSheetDialog : BottomSheetDialogFragment() {

    private val viewModel: ForwardSheetViewModel by viewModels()
    private var _binding: DialogForwardSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    private val postId get() = requireArguments().getLong(ARG_POST_ID)
    /**
     * -1 stands for no channel chosen yet. onViewCreated replaces it from the arguments, and each
     * spinner pick replaces it again.
     */
    private var selectedChannel = -1L
    private var selectedChat: Chat? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogForwardSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedChannel = requireArguments().getLong(ARG_CHANNEL_ID, -1L)

        // The adapter reports the tapped chat or null, and the message field is shown only while a
        // chat is chosen.
        val adapter = ForwardAdapter { chat ->
            selectedChat = chat
            binding.messageEditLayout.isVisible = chat != null
        }
        binding.messageEditLayout.isVisible = false
        binding.bottomSheet.targetsList.setAdapter(adapter, LinearLayoutManager(requireContext()))

        // The search line filters the chats by name.
        binding.bottomSheet.search.search.doAfterTextChanged { viewModel.query.value = it?.toString().orEmpty() }
        // Clearing the text also fires doAfterTextChanged, which resets the query to an empty
        // string.
        binding.bottomSheet.search.cancel.setOnClickListener { binding.bottomSheet.search.search.text = null }

        binding.forwardSend.setOnClickListener {
            val chat = selectedChat ?: return@setOnClickListener
            val message = binding.forwardMessage.text?.toString().orEmpty()
            // The button stays disabled while forward runs, so a second tap cannot send twice. It
            // is enabled again only on failure.
            binding.forwardSend.isEnabled = false
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    viewModel.forward(selectedChannel, chat.id, postId, message)
                    dismissAllowingStateLoss()
                } catch (e: Exception) {
                    binding.forwardSend.isEnabled = true
                    binding.chatState.isVisible = true
                    binding.chatState.text = e.localizedMessage
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.channels.collect { res ->
                if (res !is Resource.Success) return@collect
                val (channels, active) = res.data
                val spinner = binding.bottomSheet.channels
                spinner.adapter = ArrayAdapter(
                    requireContext(), android.R.layout.simple_spinner_dropdown_item, channels.map { it.name }
                )
                // The starting row is the argument channel if the list has it, otherwise the
                // active channel. If neither is found, start is -1 and no row is selected. With
                // ids [4, 7, 9], argument 9 and active 7, row 2 is chosen.
                val start = channels.indexOfFirst { it.id == selectedChannel }.takeIf { it >= 0 }
                    ?: channels.indexOfFirst { it.id == active }
                if (start >= 0) spinner.setSelection(start)
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                        // A new channel drops the chosen chat and hides the message field before
                        // asking the view model for that channel's chats.
                        selectedChannel = channels[position].id
                        selectedChat = null
                        binding.messageEditLayout.isVisible = false
                        viewModel.setChannel(selectedChannel)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.chats.collect { res ->
                when (res) {
                    is Resource.Loading -> binding.bottomSheet.targetsList.veil()
                    is Resource.Success -> {
                        binding.bottomSheet.targetsList.unVeil()
                        binding.chatState.isVisible = false
                        adapter.setData(res.data)
                    }
                    is Resource.Failure -> {
                        binding.bottomSheet.targetsList.unVeil()
                        binding.chatState.isVisible = true
                        // A failure shows its message in chatState; the list keeps whatever it
                        // last showed.
                        binding.chatState.text = res.reason.localizedMessage
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view be collected while the dialog fragment lives on.
        _binding = null
    }

    companion object {
        private const val ARG_POST_ID = "postId"
        private const val ARG_STORY_ID = "storyId"
        private const val ARG_CHANNEL_ID = "channelId"

        fun show(fm: FragmentManager, postId: Long, storyId: Long, channelId: Long) {
            ForwardSheetDialog().apply {
                arguments = bundleOf(ARG_POST_ID to postId, ARG_STORY_ID to storyId, ARG_CHANNEL_ID to channelId)
            }.show(fm, "ForwardSheetDialog")
        }
    }
}
