/*
 * Drives the chat screen from ChatViewModel's flows and the chat client's status. onViewCreated
 * runs four setup steps, and each flow is collected in the view lifecycle scope, so collection
 * ends with the view and starts again on a new one. The toolbar follows the chat row and the
 * typing members, and the list shows paged messages newest first. The composer feeds mention
 * queries and sends text or attachments, and a status line appears while the client is not
 * connected.
 */
package io.brasarel.app.ui.chat

import android.app.Application
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.extentions.toast
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.cell.listAdapter
import io.brasarel.app.databinding.FragmentChatBinding
import io.brasarel.app.ui.MessageActionsDialog
import io.brasarel.app.ui.chat.suggestions.suggestionCell
import io.brasarel.app.ui.chat.suggestions.suggestionDiffer
import io.brasarel.app.ui.chat_attachment.AttachmentPreviewFragment
import io.brasarel.chat_ui.reatures.mention.edit.MentionTextWatcher
import io.brasarel.chat_ui.reatures.mention.insertMention
import io.brasarel.chat_ui.reatures.mention.suggestions.MentionSuggestion
import io.brasarel.chat_ui.views.MessageEditView
import io.brasarel.messaging.ui.adapter.MsgAdapter
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.models.Item
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.messaging.MessagingStatus
import io.brasarel.sdk.messaging.title
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * One conversation: its history (MsgAdapter over [ChatViewModel.messages]), the composer with
 * @mentions, attachments through [AttachmentPreviewFragment], and the long-press
 * [MessageActionsDialog].
 */
class ChatFragment : Fragment(R.layout.fragment_chat) {

    /** Builds the [ChatViewModel] of one chat; also used by [MessageActionsDialog]. */
    class ChatViewModelFactory(private val chatId: Long, private val app: Application) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always builds a ChatViewModel for chatId, so the cast
         * holds only when ChatViewModel is the class asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatViewModel(chatId, app) as T
    }

    private val args by lazy { ChatFragmentArgs.fromBundle(requireArguments()) }

    private val viewModel by viewModels<ChatViewModel> {
        ChatViewModelFactory(args.chatId, requireActivity().application)
    }

    private val binding by viewBinding(FragmentChatBinding::bind)

    /**
     * The fragment holds this adapter, so the adapter and its paged data survive a rebuilt view;
     * see the listener swap in setupMessages.
     */
    private val adapter = MsgAdapter(::onMessageClick)

    /**
     * Runs on every load-state change, so markRead can be called several times with the same id;
     * nothing is sent when the top item is not a message.
     */
    private val markShownRead: (CombinedLoadStates) -> Unit = {
        // The newest message shown (position 0) is read. Her own message is no read receipt
        // (its echo on the receipts channel would show it read by the others).
        (adapter.getItemAt(0) as? Item.Message)?.takeIf { !it.self }?.let { viewModel.markRead(it.id) }
    }

    /**
     * Each item pairs a member with the text range its mention will replace, and a tap passes both
     * to onMentionSelected.
     */
    private val suggestionAdapter = listAdapter<Pair<Member, IntRange>> {
        register(suggestionCell(::onMentionSelected))
        diffCallback(suggestionDiffer())
    }

    /** A picked image or video goes to the preview, which posts it with its message. */
    private val pickAttachment = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri ?: return@registerForActivityResult
        // Errors from posting are shown through view?.post, which drops the toast when the
        // fragment has no view. The preview is found by its tag and dismissed right after
        // postAttachment is called.
        AttachmentPreviewFragment.show(requireActivity(), args.chatId, uri) { body ->
            viewModel.postAttachment(body) { error ->
                view?.post { toast(error.message ?: "Can't send attachment") }
            }
            (requireActivity().supportFragmentManager
                .findFragmentByTag(AttachmentPreviewFragment.tag) as? AttachmentPreviewFragment)?.dismiss()
        }
    }

    private fun onMessageClick(event: ClickEvent) {
        when (event) {
            is ClickEvent.LongClick -> showActions(event)
            is ClickEvent.ShortClickEvent.OnUserClick ->
                findNavController().navigate(Deeplinks.Users.Profile(event.userId))
        }
    }

    /** The long-pressed message, lifted over a snapshot of the screen, with its actions. */
    private fun showActions(event: ClickEvent.LongClick) {
        // getLocationInWindow gives the message's top-left corner in window coordinates, the same
        // frame as the decor-view snapshot used as the background, so the dialog can draw the
        // message bitmap where it sat. Outgoing messages get gravity 1f, and others get 0f.
        val location = IntArray(2).also { event.view.getLocationInWindow(it) }
        val root = requireActivity().window.decorView
        MessageActionsDialog.show(
            childFragmentManager,
            MessageActionsDialog.Args(
                view = event.view.drawToBitmap(),
                reactionsEnabled = true,
                background = root.drawToBitmap(),
                location = Point(location[0], location[1]),
                gravity = if (event.outgoing) 1f else 0f,
                messageId = event.messageId,
                chatId = args.chatId,
                clickX = event.positionX,
                clickY = event.positionY,
            )
        )
    }

    /**
     * Replaces the text in mentionRange with the chosen member's mention, then hides the list. A
     * null query makes the view model's suggestions flow emit an empty list, and IntRange(0, 0) is
     * ignored in that case.
     */
    private fun onMentionSelected(mention: Member, mentionRange: IntRange) {
        binding.messageEditor.editText.text.insertMention(
            MentionSuggestion(mention.id, mention.name, mention.email, mention.avatar),
            mentionRange,
        )
        binding.suggestions.isVisible = false
        viewModel.querySuggestions(null, IntRange(0, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeader()
        setupMessages()
        setupEditor()
        setupStatus()
    }

    private fun setupHeader() {
        binding.toolbar.back.setOnClickListener { findNavController().navigateUp() }
        val openDetails = View.OnClickListener {
            findNavController().navigate(Deeplinks.ChatDetails(args.chatId))
        }
        binding.toolbar.title.setOnClickListener(openDetails)
        binding.toolbar.image.setOnClickListener(openDetails)
        // combine emits the latest pair whenever either flow changes, and a null chat draws
        // nothing. With two members typing, named A and B, the subtitle gets chat_typing filled
        // with "A, B", using joinToString's default separator. With nobody typing, it gets the
        // plural form chosen by usersCount, with that count inserted.
        viewLifecycleOwner.lifecycleScope.launch {
            // The subtitle shows who is typing, and the member count again once nobody is.
            viewModel.chat.combine(viewModel.typing, ::Pair).collectLatest { (chat, typing) ->
                chat ?: return@collectLatest
                binding.toolbar.title.text = chat.name
                binding.toolbar.image.loadCircleAvatar(chat.name, chat.image, chat.type == Chat.Type.Direct)
                binding.toolbar.subtitle.text =
                    if (typing.isNotEmpty()) getString(R.string.chat_typing, typing.joinToString { it.name })
                    else resources.getQuantityString(R.plurals.chat_members_count, chat.usersCount, chat.usersCount)
                binding.toolbar.notifications.isVisible = !chat.receivePush
            }
        }
    }

    private fun setupMessages() {
        // The messages come newest first (position 0): drawn from the bottom up.
        val layoutManager = LinearLayoutManager(requireContext()).apply { reverseLayout = true }
        binding.messages.layoutManager = layoutManager
        binding.messages.adapter = adapter
        // Because of reverseLayout, position 0 is the newest message, so this jumps to the latest.
        binding.scrollToLatest.root.setOnClickListener {
            binding.messages.scrollToPosition(0)
        }
        binding.messages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Recomputed on each scroll: a first visible position of 3 shows the button, and 0
                // hides it.
                binding.scrollToLatest.root.isVisible = layoutManager.findFirstVisibleItemPosition() > 0
            }
        })
        // Because the adapter outlives the view, a rebuilt view would otherwise register the same
        // listener a second time and mark messages read twice per change.
        adapter.removeLoadStateListener(markShownRead)
        adapter.addLoadStateListener(markShownRead)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.messages.collectLatest { adapter.submitData(it) }
        }
    }

    private fun setupEditor() {
        binding.suggestions.layoutManager = LinearLayoutManager(requireContext())
        binding.suggestions.adapter = suggestionAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.suggestions.collectLatest { suggestionAdapter.setData(it) }
        }
        // Typing an @mention shows the list and queries with the typed text and its range; ending
        // the mention clears the query, which empties the suggestions.
        binding.messageEditor.onMentionCallback = object : MentionTextWatcher.MentioningCallback {
            override fun onMentioningEnd() {
                binding.suggestions.isVisible = false
                viewModel.querySuggestions(null, IntRange(0, 0))
            }

            override fun onMentioningStart(mention: String, range: IntRange) {
                binding.suggestions.isVisible = true
                viewModel.querySuggestions(mention, range)
            }
        }
        binding.messageEditor.setCallback(object : MessageEditView.MessageEditorCallback {
            override fun onSendButtonClick() {
                // The text is read before reset clears the editor; scrolling to position 0 then
                // brings the newest end of the list into view.
                val message = binding.messageEditor.getMessage()
                viewModel.sendMessage(message)
                binding.messageEditor.reset()
                binding.messages.scrollToPosition(0)
            }

            override fun onAttachButtonClick() {
                pickAttachment.launch("image/*")
            }

            override fun onUserTyping(typing: Boolean) {
                viewModel.sendTyping(typing)
            }
        })
    }

    private fun setupStatus() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The status text is set on every emission, but the line is shown only while the
            // client is not Connected.
            Brasarel.messaging.status.collectLatest { status ->
                binding.chatsStatusTv.text = status.title
                binding.chatsStatusTv.isVisible = status != MessagingStatus.Connected
            }
        }
    }
}
