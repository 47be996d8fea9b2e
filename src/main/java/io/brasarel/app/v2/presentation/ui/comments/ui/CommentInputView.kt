/*
 * A comment composer view that inflates its own layout, forwards each button tap and each text
 * edit to callbacks the caller assigns, and previews at most one attachment. The caller drives its
 * state. setPostEnabled toggles the post button. setPublishing locks the inputs and shows
 * percentage progress. setPublished clears the text and unlocks the inputs, while setPublishError
 * unlocks them and keeps the text. Two observable flags hold the visual state, so each assignment
 * re-applies the enabled, alpha and visibility settings.
 */
package io.brasarel.app.v2.presentation.ui.comments.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import io.brasarel.app.databinding.ViewCommentInputBinding
import io.brasarel.app.utils.android.dpF
import io.brasarel.app.v2.presentation.ui.comments.models.CommentMedia
import kotlin.properties.Delegates

class CommentInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ViewCommentInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every callback defaults to a no-op, so taps or edits before the caller assigns one are
     * ignored.
     */
    var onTextChange: (String) -> Unit = {}
    var onAddMedia: () -> Unit = {}
    var onAddMention: () -> Unit = {}
    var onAddEmoji: () -> Unit = {}
    var onAttachmentOpen: () -> Unit = {}
    var onAttachmentRemove: () -> Unit = {}
    var onPostComment: () -> Unit = {}

    /**
     * Setting this replaces the text, which runs the text watcher below and so also fires
     * onTextChange.
     */
    var comment: String
        get() = binding.comment.text.toString()
        set(value) = binding.comment.setText(value)

    /**
     * The handler runs after each assignment, even when the value is unchanged. It does not run
     * for the initial false, so the post button starts in whatever state the layout gives it.
     */
    private var isSendEnabled by Delegates.observable(false) { _, _, enabled ->
        binding.post.isEnabled = enabled
        binding.post.alpha = if (enabled) 1f else 0.5f
    }

    /**
     * While true, this disables editing and every action button, and swaps the post button for the
     * progress bar and its label.
     */
    private var isPublishing by Delegates.observable(false) { _, _, progress ->
        listOf(
            binding.comment,
            binding.attachmentRemove,
            binding.attachmentPlay,
            binding.addEmoji,
            binding.addMedia,
            binding.addMention
        ).forEach {
            it.isEnabled = !progress
        }
        binding.post.isVisible = !progress
        binding.progress.isVisible = progress
        binding.progressLabel.isVisible = progress
    }

    init {
        with(binding) {
            addMedia.setOnClickListener { onAddMedia() }
            addMention.setOnClickListener { onAddMention() }
            addEmoji.setOnClickListener { onAddEmoji() }
            attachmentPlay.setOnClickListener { onAttachmentOpen() }
            attachmentRemove.setOnClickListener { onAttachmentRemove() }
            post.setOnClickListener { onPostComment() }
        }
        binding.comment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Reports the full current text, not just the changed range.
            override fun afterTextChanged(s: Editable?) = onTextChange(comment)
        })
    }

    fun setMedia(media: CommentMedia?) {
        // Every media kind is shown, and only null hides the attachment widgets. For example,
        // RemoteVideo maps to (uri, true, true), so the thumbnail, play button and remove button
        // are all visible.
        val (uri, isVideo, isEnabled) = when (media) {
            is CommentMedia.LocalImage -> Triple(media.uri, false, true)
            is CommentMedia.LocalVideo -> Triple(media.uri, true, true)
            is CommentMedia.RemoteImage -> Triple(media.uri, false, true)
            is CommentMedia.RemoteVideo -> Triple(media.uri, true, true)
            null -> Triple(null, false, false)
        }

        val imageLoader = with(binding.attachmentImage) { Coil.imageLoader(context) }

        val request = with(binding.attachmentImage) {
            ImageRequest.Builder(context)
                .data(uri)
                .target(this)
                .apply {
                    // The corner radius is 8 dp, converted to pixels as a float.
                    transformations(RoundedCornersTransformation(8.dpF))
                }
                .build()
        }

        // The request is enqueued even for null media, but the image view is hidden in that case.
        imageLoader.enqueue(request)

        binding.attachmentImage.isVisible = isEnabled
        binding.attachmentPlay.isVisible = isEnabled && isVideo
        binding.attachmentRemove.isVisible = isEnabled
    }

    fun setPostEnabled(enabled: Boolean) {
        isSendEnabled = enabled
    }

    fun setSelection(index: Int) {
        binding.comment.setSelection(index)
    }

    fun showKeyboard() {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager

        binding.comment.run {
            requestFocus()
            // The keyboard request is posted 100 ms later instead of being made at once, so that
            // the focus change has time to settle first.
            postDelayed({ inputManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }, 100)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setPublishing(progress: Int) {
        // Each progress update re-applies the publishing lock, so a first call is enough to enter
        // that state.
        isPublishing = true
        binding.progress.progress = progress
        // At 100 or above the bar switches to indeterminate while the label shows, for example,
        // "100%". At 42 the bar sits at 42 and the label reads "42%".
        binding.progress.isIndeterminate = progress >= 100
        binding.progressLabel.text = "$progress%"
    }

    @SuppressLint("SetTextI18n")
    fun setPublished() {
        comment = ""
        isPublishing = false
    }

    fun setPublishError() {
        // The text is left in place so the same comment can be posted again.
        isPublishing = false
    }

    fun setPublishEnabled(enabled: Boolean) {
        isPublishing = false
    }
}
