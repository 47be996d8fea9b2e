/*
 * Shows the details screen for one chat. A view model is built from the navigation chat id and
 * exposes chat and member flows. The fragment collects both while resumed and renders them into
 * the bound layout, keeping the screen veiled until the first non-null chat arrives. Each chat
 * emission rewires the single action button by permission to join, leave or a banned state. Join
 * runs through the view model and leave calls the messaging SDK directly; both run behind a
 * non-cancelable wait dialog and navigate away on success.
 */
package io.brasarel.app.ui.chat_details

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.DateUtil
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.ui.chat.ChatFragmentArgs
import io.brasarel.app.v2.presentation.ui.main.MainFragmentArgs
import io.brasarel.chat_ui.ChatNotificationsSettings
import io.brasarel.chat_ui.databinding.ActivityChatDetailBinding
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.navigate
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Member
import kotlinx.coroutines.flow.collectLatest

class ChatDetailsFragment : Fragment(R.layout.activity_chat_detail) {
    private val args by navArgs<ChatDetailsFragmentArgs>()
    private val binding by viewBinding(ActivityChatDetailBinding::bind)
    /**
     * The factory reads args.chatId on first access to viewModel, so the fragment's navigation
     * arguments must be present by then.
     */
    private val viewModel by viewModels<ChatDetailsViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ChatDetailsViewModel(args.chatId) as T
            }
        }
    }

    /**
     * Runs in the view lifecycle scope and is suspended while the view is below STARTED, so the
     * dialog and navigation only touch a live view.
     */
    private fun joinChat() = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        val dialog = AlertDialog.Builder(requireContext())
            .setCustomTitle(layoutInflater.inflate(R.layout.dialog_wait, null, false))
            .setCancelable(false)
            .create()
        dialog.show()
        // The finally block dismisses the dialog even if joinToChat throws; a thrown exception
        // then leaves the coroutine and neither result branch runs.
        val result = try {
            viewModel.joinToChat(args.chatId)
        } finally {
            dialog.dismiss()
        }
        result
            .onSuccess {
                // The success value becomes the chat argument, and the chat destination is popped
                // inclusively so Back does not return to it.
                findNavController().navigate(
                    R.id.nav_chat,
                    ChatFragmentArgs(it, null).toBundle(),
                    navOptions { popUpTo(R.id.chat) { inclusive = true } },
                )
            }
            .onFailure {
                it.printStackTrace()
                Toast.makeText(
                    requireContext(),
                    R.string.error_unknown_error,
                    Toast.LENGTH_LONG,
                ).show()
            }
    }

    private fun leaveChat() = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        val dialog = AlertDialog.Builder(requireContext())
            .setCustomTitle(layoutInflater.inflate(R.layout.dialog_wait, null, false))
            .setCancelable(false)
            .create()
        dialog.show()
        val result = try {
            Brasarel.messaging.leaveChat(
                chatId = args.chatId,
            )
        } finally {
            dialog.dismiss()
        }
        result
            .onSuccess {
                // Popping nav_main inclusively clears everything above it and recreates main with
                // the "chats" argument.
                findNavController().navigate(
                    R.id.nav_main,
                    MainFragmentArgs("chats").toBundle(),
                    navOptions { popUpTo(R.id.nav_main) { inclusive = true } },
                )
            }
            .onFailure {
                Log.e("ChatDetailsFragment", "leaveChat", it)
                Toast.makeText(
                    requireContext(),
                    R.string.error_unknown_error,
                    Toast.LENGTH_LONG,
                ).show()
            }
    }

    private fun onChatLoaded(chat: Chat?) {
        // A null emission changes nothing, so the screen stays veiled until a real chat is loaded.
        chat ?: return
        binding.root.unVeil()

        binding.infoChatImage.loadCircleAvatar(chat.name, chat.image, false)
        binding.infoChatTitle.text = chat.name
        binding.infoChatDescription.text = chat.description
        // The quoted 'at' is printed literally between the date and time parts.
        binding.infoChatCreated.text = DateUtil.format(chat.created,"MM.dd.yyyy 'at' HH.mm")
        binding.infoChatAccessType.text = chat.accessType.name
        binding.infoChatType.text = chat.type.name
        binding.infoChatMembersCount.text = chat.usersCount.toString()

        // Every chat emission re-sets the button's text, color and listener, so the last emission
        // decides its behavior.
        when (chat.permissions) {
            Chat.Access.None -> {
                binding.btnAction.isVisible = true
                binding.btnAction.setText(R.string.action_chat_join)
                binding.btnAction.setTextColor(Color.BLACK)
                binding.btnAction.setOnClickListener {
                    joinChat()
                }
            }
            Chat.Access.Banned -> {
                binding.btnAction.isVisible = true
                binding.btnAction.setText(R.string.action_chat_banned)
                binding.btnAction.setTextColor(Color.RED)
                // Removing the listener makes the banned button inert, while it stays visible.
                binding.btnAction.setOnClickListener(null)
            }
            else -> {
                binding.btnAction.isVisible = true
                binding.btnAction.setText(R.string.action_chat_leave)
                binding.btnAction.setTextColor(Color.RED)
                binding.btnAction.setOnClickListener {
                    leaveChat()
                }
            }
        }

        binding.pushSettings.notificationsStatus.text =
            if (chat.receivePush)
                getString(R.string.chat_notifications_enabled)
            else
                getString(R.string.chat_notifications_disabled)

        // The click listener captures this emission's chat, so the enabled flag passed on is the
        // one from the latest render.
        binding.pushSettings.root.setOnClickListener {
            ChatNotificationsSettings.launch(
                context = requireContext(),
                chatId = chat.id,
                enabled = chat.receivePush,
            )
        }
        // The notifications row is only shown when the user has some access to the chat.
        binding.pushSettings.root.isGone = chat.permissions == Chat.Access.None

    }

    private fun onMembersLoaded(members: List<Member>) {
        // An empty list hides the label, divider, See all button and container together.
        binding.labelMembers.isVisible = members.isNotEmpty()
        binding.dividerMembers.isVisible = members.isNotEmpty()
        binding.btnSeeAll.isVisible = members.isNotEmpty()
        binding.membersContainer.isVisible = members.isNotEmpty()

        val inflater = LayoutInflater.from(requireContext())
        // Rows are rebuilt on each emission; without clearing, rows from earlier emissions would
        // pile up.
        binding.membersContainer.removeAllViews()
        // Only the first five members are shown inline
        for (i in 0 until 5.coerceAtMost(members.size)) {
            val member = members[i]
            val view = inflater.inflate(R.layout.view_participant, binding.membersContainer, false)
            val avatarView = view.findViewById<ImageView>(R.id.avatar)
            val nameView = view.findViewById<TextView>(R.id.name)
            nameView.text = member.name
            avatarView.loadCircleAvatar(member.name, member.avatar, true)
            view.setOnClickListener {
                // Each row opens that member's profile by id.
                findNavController().navigate(Deeplinks.Users.Profile(member.id))
            }
            binding.membersContainer.addView(view)
        }
        // With 8 members, 5 rows are shown and the label is formatted with 8 - 5 = 3.
        if (members.size > 5) {
            binding.labelMembersMore.isVisible = true
            binding.labelMembersMore.text =
                getString(R.string.label_chat_detail_n_members)
                    .format(members.size-5)
        } else {
            binding.labelMembersMore.isVisible = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Veiled here and unveiled only by onChatLoaded.
        binding.root.veil()
        binding.toolbar.run {
            setNavigationIcon(R.drawable.ic_arrow_back)
            title = ""
            setNavigationOnClickListener {
                // popBackStack returns false when nothing is left to pop, which happens when this
                // screen is the graph's first destination, so the host activity is closed instead.
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            }
        }
        // Both See all and the "more members" label open the same participants list for this chat.
        val showMembers = {
            navigate(Deeplinks.ChatParticipants(args.chatId))
        }

        binding.btnSeeAll.setOnClickListener { showMembers() }
        binding.labelMembersMore.setOnClickListener { showMembers() }

        // Collection pauses while the view is below RESUMED, so updates arriving then are only
        // rendered after the fragment resumes.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.chat.collectLatest { chat ->
                onChatLoaded(chat)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // collectLatest would cancel a handler still running for an older value, but
            // onMembersLoaded does not suspend, so each list is rendered in full.
            viewModel.members.collectLatest {
                onMembersLoaded(it)
            }
        }

        binding.reportAnAbuse.setOnClickListener {
            // The abuse report targets the chat id from the arguments, not the loaded chat, so it
            // works before loading finishes.
            findNavController().navigate(Deeplinks.AbuseReports.ReportOnChat(args.chatId))
        }
    }

}
