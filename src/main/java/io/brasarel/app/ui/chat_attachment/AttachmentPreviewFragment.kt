/*
 * Shows a full-screen dialog that previews one attachment URI before it is posted to a chat. It
 * loads the image with Coil, shows a video marker when the URI resolves to a video spec, and lets
 * the user write a caption with member mentions. The chat id and URI travel in the argument Bundle
 * through Args, but the post callback lives only in a field that show sets. Typing a mention calls
 * ChatViewModel.querySuggestions, and the view model's suggestions flow fills the list; picking a
 * suggestion inserts it into the text and clears the query. Pressing send passes a
 * PostAttachmentBody to the callback.
 */
package io.brasarel.app.ui.chat_attachment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.Coil
import coil.request.ImageRequest
import io.kit.base.extentions.SpecUri
import io.kit.base.extentions.toSpec
import io.kit.base.extentions.toast
import io.kit.base.extentions.visible
import io.kit.base.dpI
import io.brasarel.app.cell.listAdapter
import io.brasarel.app.ui.chat.ChatViewModel
import io.brasarel.app.ui.chat.suggestions.suggestionCell
import io.brasarel.app.ui.chat.suggestions.suggestionDiffer
import io.brasarel.chat_ui.R
import io.brasarel.chat_ui.databinding.FragmentAttachmentPreviewBinding
import io.brasarel.chat_ui.reatures.mention.edit.MentionTextWatcher
import io.brasarel.chat_ui.reatures.mention.insertMention
import io.brasarel.chat_ui.reatures.mention.suggestions.MentionSuggestion
import io.brasarel.chat_ui.views.MessageEditView
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.messaging.internal.attachment.PostAttachmentBody
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.min

class AttachmentPreviewFragment : DialogFragment(R.layout.fragment_attachment_preview) {

    private data class Args(
        val chatId: Long,
        val uri: Uri
    ) {
        companion object {
            /**
             * Throws IllegalStateException when the bundle or its uri is missing, while a missing
             * chatId quietly reads as 0 through getLong.
             */
            fun fromBundle(arguments: Bundle?): Args {
                checkNotNull(arguments) { "Arguments must be not null" }
                val chatId = arguments.getLong("chatId")
                val uri = arguments.getParcelable<Uri>("uri")
                checkNotNull(uri) { "Arguments must contains uri" }
                return Args(chatId, uri)
            }

            /**
             * Declared as an extension inside the companion, so callers need the companion as
             * receiver, which is why show wraps the call in with(Args).
             */
            fun Args.toBundle(): Bundle = bundleOf(
                "chatId" to chatId,
                "uri" to uri,
            )
        }
    }

    /**
     * The factory ignores modelClass and casts a ChatViewModel, built on first access with the
     * chat id read from arguments, so arguments must already be attached by then.
     */
    private val viewModel: ChatViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ChatViewModel(args.chatId, requireActivity().application) as T
            }
        }
    }

    // region References
    private val suggestionAdapter = listAdapter<Pair<Member, IntRange>> {
        register(suggestionCell(::onMentionSelected))
        diffCallback(suggestionDiffer())
    }

    // endregion

    // region Views

    private val binding by viewBinding(FragmentAttachmentPreviewBinding::bind)

    // endregion

    private var callback: (PostAttachmentBody) -> Unit = {}

    /**
     * Lazy so the Bundle is parsed only after show has set arguments; the first access fails if
     * they are absent.
     */
    private val args: Args by lazy {
        Args.fromBundle(arguments)
    }

    // region Callbacks

    private fun onMentionSelected(mention: Member, mentionRange: IntRange) {
        val s = MentionSuggestion(
            mention.id,
            mention.name,
            mention.email,
            mention.avatar,
        )
        binding.messageEdit.editText.text.insertMention(s, mentionRange)
        binding.mentionSuggestionsRv.visibility = View.GONE
        // Resets the suggestion query the same way onMentioningEnd does, so a stale list does not
        // reappear.
        viewModel.querySuggestions(null, IntRange(0, 0))
    }

    private fun onPostClick() {
        // After send, the toolbar's back action only shows a toast instead of calling dismiss.
        binding.messageEdit.showSendAnimation()
        binding.toolbar.setNavigationOnClickListener {
            toast("Uploading...")
        }
        // The message can be empty because onViewCreated sets allowEmptyMessage, so an attachment
        // posts without a caption.
        callback(PostAttachmentBody(args.uri, message = binding.messageEdit.getMessage()))
    }

    // endregion

    private fun setupMention() {
        binding.mentionSuggestionsRv.layoutManager = LinearLayoutManager(
            context, RecyclerView.VERTICAL, false
        )
        binding.mentionSuggestionsRv.adapter = suggestionAdapter
        // Collects only while the view lifecycle is at least started, and collectLatest drops work
        // on an older list when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.suggestions.collectLatest {
                suggestionAdapter.setData(it)
            }
        }
        binding.messageEdit.onMentionCallback = (
            object : MentionTextWatcher.MentioningCallback {
                override fun onMentioningEnd() {
                    binding.mentionSuggestionsRv.visibility = View.GONE
                    viewModel.querySuggestions(null, IntRange(0, 0))
                }

                override fun onMentioningStart(mention: String, range: IntRange) {
                    binding.mentionSuggestionsRv.visibility = View.VISIBLE
                    viewModel.querySuggestions(mention, range)
                    // Height grows by 40dp per current adapter item, capped at 200dp: three items
                    // give 120dp, six would give 240dp and are clamped to 200dp.
                    binding.mentionSuggestionsRv.layoutParams =
                        binding.mentionSuggestionsRv.layoutParams.apply {
                            height = min(
                                200.dpI,
                                40.dpI * suggestionAdapter.itemCount
                            )
                        }
                }
            }
        )
    }

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BrasarelDialogFullSize)
        // A dialog the system recreates has no callback to post to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            onBackClick()
        }
        val ivPreview = binding.ivPreview
        val uri = args.uri
        Coil.imageLoader(ivPreview.context).enqueue(
            ImageRequest.Builder(ivPreview.context)
                .data(uri)
                .target(ivPreview).build()
        )
        // The play marker is shown only when the URI's spec is SpecUri.Video; images leave it
        // hidden.
        binding.ivVideo.visible(uri.toSpec(requireContext()) is SpecUri.Video)
        setupMention()
        binding.messageEdit.allowEmptyMessage = true
        // Attaching is turned off here because this dialog already carries its single attachment;
        // the attach callback below does nothing.
        binding.messageEdit.disableAttach()
        binding.messageEdit.setCallback(object : MessageEditView.MessageEditorCallback {
            override fun onSendButtonClick() {
                onPostClick()
            }

            override fun onAttachButtonClick() {
            }

            override fun onUserTyping(typing: Boolean) {
            }
        })
    }

    private fun onBackClick() {
        dismiss()
    }

    // endregion

    companion object {
        val tag: String = AttachmentPreviewFragment::class.java.simpleName

        /**
         * Sets the callback on the new instance before showing it, since the callback cannot go
         * into the Bundle; tag is the fragment manager tag.
         */
        fun show(
            activity: FragmentActivity,
            chatId: Long,
            uri: Uri,
            callback: (PostAttachmentBody) -> Unit
        ) {
            AttachmentPreviewFragment().apply {
                this.callback = callback
                arguments = with(Args) { Args(chatId, uri).toBundle() }
            }.show(activity.supportFragmentManager, tag)
        }
    }
}
