/*
 * Opens a full-screen dialog that lays a captured background image and a bitmap snapshot of one
 * chat message over the screen. It slides the snapshot from where the message sat toward the
 * vertical centre, and offers reaction buttons plus copy, report and delete options. Callers use
 * show, which packs Args into the fragment arguments; the dialog rebuilds them lazily with
 * fromBundle, and their chatId feeds the ChatViewModel factory. Reactions are wired at once, but
 * options are wired only after the chat and message have been loaded from the view model.
 */
package io.brasarel.app.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import io.kit.base.clipboard.cliphelper
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.databinding.DialogMessageActionsBinding
import io.brasarel.app.ui.chat.ChatFragment
import io.brasarel.app.ui.chat.ChatViewModel
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.models.MessageReaction
import kotlinx.coroutines.flow.firstOrNull

class MessageActionsDialog : DialogFragment(R.layout.dialog_message_actions) {

    private val binding by viewBinding(DialogMessageActionsBinding::bind)

    /**
     * Decoded once, on first access. A dialog with no arguments fails here, and a missing bitmap
     * or point fails at the non-null assertions in fromBundle.
     */
    private val args by lazy { Args.fromBundle(arguments ?: error("Arguments must be not null")) }

    /**
     * The view model is scoped to this dialog and built from args.chatId, so the arguments must be
     * readable by the time it is first used.
     */
    private val viewModel by viewModels<ChatViewModel> {
        ChatFragment.ChatViewModelFactory(args.chatId, requireActivity().application)
    }

    override fun getTheme(): Int = R.style.FullScreenTransparentDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("MessageActionsDialog", "args: $args")

        Coil.imageLoader(binding.background.context)
            .enqueue(
                ImageRequest.Builder(binding.background.context)
                    .data(args.background)
                    .target(binding.background)
                    .build()
            )

        Coil.imageLoader(binding.messageView.context)
            .enqueue(
                ImageRequest.Builder(binding.messageView.context)
                    .data(args.view)
                    .target(binding.messageView)
                    .build()
            )

        (binding.messageView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The snapshot starts at the message's on-screen position and keeps its exact pixel
            // size, so the dialog opens with the message where it was.
            leftMargin = args.location.x
            topMargin = args.location.y
            width = args.view.width
            height = args.view.height
        }

        // The target top margin is half the decor height minus the whole view height, so the
        // snapshot's bottom edge, not its middle, lands at screen centre. For example, with a
        // decor of 2000 px, a view of 300 px and location.y of 1500, topMargin animates from 1500
        // to 700 over 300 ms.
        val screenCenterHeight = requireActivity().window.decorView.height / 2
        val animation = ValueAnimator.ofInt(args.location.y, screenCenterHeight - args.view.height)
        animation.addUpdateListener {
            binding.messageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = it.animatedValue as Int
            }
        }
        animation.duration = 300
        // Cancelling on ON_DESTROY stops the update listener from touching the binding after the
        // view is gone.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) animation.cancel()
        })
        animation.start()


        // The gravity value becomes the bias between the reaction bar's horizontal constraints,
        // where 0 is the left end and 1 the right.
        binding.reactions.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalBias = args.gravity
        }
        (if (args.reactionsEnabled) View.VISIBLE else View.GONE).let {
            binding.reactions.root.visibility = it
        }

        binding.root.setOnClickListener {
            dismiss()
        }

        setupReactions()
        setupOptions()
    }

    private fun setupOptions() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only the first emitted chat is used. If the flow is empty or yields null, a toast is
            // shown and none of the option buttons get listeners.
            val chat = viewModel.chat.firstOrNull() ?: run {
                toast("Chat is null")
                return@launchWhenStarted
            }
            // An item that is not an Item.Message is treated the same as a missing one.
            val message = viewModel.getMessageById(args.messageId) as? Item.Message ?: run {
                toast("Message is null")
                return@launchWhenStarted
            }
            binding.options.copyMessage.isVisible = message.message.isNotNullOrBlank()
            binding.options.copySource.isVisible =
                message.content is MessageContent.Article || message.content is MessageContent.SocialQuote

            binding.options.copyMessage.setOnClickListener {
                requireContext().cliphelper().save(message.message.orEmpty())
                dismiss()
            }

            binding.options.copySource.setOnClickListener {
                val content = message.content
                // The empty-string branch is only reachable in theory, because the button is
                // visible just for Article and SocialQuote content.
                val text = when (content) {
                    is MessageContent.Article -> content.url
                    is MessageContent.SocialQuote -> content.url
                    else -> ""
                }
                requireContext().cliphelper().save(text)
                dismiss()
            }

            binding.options.reportAbuse.setOnClickListener {
                // The activity is captured before dismiss, and the nav controller is looked up
                // through the activity's nav_host_fragment rather than through this dialog.
                val activity = requireActivity()
                dismiss()
                Navigation.findNavController(activity, R.id.nav_host_fragment)
                    .navigate(Deeplinks.AbuseReports.ReportOnMessage(message.id))
            }

            binding.options.deleteMessage.run {
                // Delete is offered to chat admins, or to anyone for their own messages.
                isVisible = chat.permissions == Chat.Access.Admin || message.self
                setOnClickListener {
                    // The ids come from the arguments, not from the loaded message.
                    Brasarel.messaging.deleteMessage(chatId = args.chatId, messageId = args.messageId)
                    dismiss()
                }
            }
        }
    }

    private fun setupReactions() {
        // One handler serves all six reaction buttons. It posts the reaction, then shrinks the
        // pressed button to 0.8 for 150 ms and restores it for 150 ms before dismissing. The
        // dialog therefore closes about 300 ms after the post call returns.
        val postReaction = { btn: View, reaction: MessageReaction ->
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.postMessageReaction(args.messageId, reaction)

                // Shrink the pressed button, restore it, then close the dialog
                btn.animate().scaleX(.8f).scaleY(.8f).setDuration(150)
                    .withEndAction {
                        btn.animate().scaleX(1f).scaleY(1f).setDuration(150)
                            .withEndAction {
                                dismiss()
                            }
                            .start()
                    }
                    .start()
            }
        }

        binding.reactions.imLike.setOnClickListener { postReaction(it, MessageReaction.Like) }
        binding.reactions.imLove.setOnClickListener { postReaction(it, MessageReaction.Love) }
        binding.reactions.imHaha.setOnClickListener { postReaction(it, MessageReaction.Haha) }
        binding.reactions.imWow.setOnClickListener { postReaction(it, MessageReaction.Wow) }
        // This button posts the Sad reaction.
        binding.reactions.imSorry.setOnClickListener { postReaction(it, MessageReaction.Sad) }
        binding.reactions.imAngry.setOnClickListener { postReaction(it, MessageReaction.Angry) }
    }

    /**
     * The view is the message snapshot and location is its top-left point. Gravity is the reaction
     * bar's horizontal bias. clickX and clickY travel through the bundle but are not read in this
     * dialog.
     */
    data class Args(
        val view: Bitmap,
        val reactionsEnabled: Boolean,
        val background: Bitmap,
        val location: Point,
        val gravity: Float,
        val messageId: Long,
        val chatId: Long,
        val clickX: Int,
        val clickY: Int,
    ) {

        companion object {

            /**
             * Missing primitive keys fall back to the Bundle defaults of 0, 0f or false, so an
             * absent chatId or messageId becomes 0.
             */
            fun fromBundle(bundle: Bundle): Args {
                return Args(
                    view = bundle.getParcelable("view")!!,
                    background = bundle.getParcelable("background")!!,
                    location = bundle.getParcelable("location")!!,
                    gravity = bundle.getFloat("gravity"),
                    messageId = bundle.getLong("messageId"),
                    chatId = bundle.getLong("chatId"),
                    clickX = bundle.getInt("clickX"),
                    clickY = bundle.getInt("clickY"),
                    reactionsEnabled = bundle.getBoolean("reactionsEnabled"),
                )
            }

            /**
             * This is declared as an extension inside the companion, so callers need the Args
             * companion in scope, as show does with with(Args).
             */
            fun Args.toBundle(): Bundle = bundleOf(
                "view" to view,
                "background" to background,
                "location" to location,
                "gravity" to gravity,
                "messageId" to messageId,
                "chatId" to chatId,
                "clickX" to clickX,
                "clickY" to clickY,
                "reactionsEnabled" to reactionsEnabled,
            )
        }
    }

    companion object {

        /**
         * Arguments are set before show commits the transaction, so they are in place when the
         * view is created.
         */
        fun show(fm: FragmentManager, args: Args): MessageActionsDialog {
            return MessageActionsDialog().apply {
                arguments = with(Args) { args.toBundle() }
                show(fm, "MessageActionsDialog")
            }
        }
    }
}
