/*
 * A full-screen dialog that edits one Draft with an editor chosen by its type, lets the user pick
 * a Destination, and uploads the draft through Brasarel.publishService. The companion show sets
 * the draft, mode and dismiss callback before the fragment is shown, and onViewCreated reads them
 * to build the editor and preselect a destination. mUploadTarget is the state that the target
 * picker, the option visibility and publish all share. The dialog also acts as the editors' media
 * source: it runs a MediaPicker, copies the picked file locally and hands it back to the editor.
 */
package io.brasarel.app.ui.sharing

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import io.kit.base.extentions.copyFrom
import io.kit.media_picker.MediaPicker
import io.brasarel.app.R
import io.brasarel.app.MainActivity
import io.brasarel.app.databinding.DraftEditDialogBinding
import io.brasarel.app.ui.sharing.base.DraftEditor
import io.brasarel.app.ui.sharing.editors.ArticleDraftEditor
import io.brasarel.app.ui.sharing.editors.MediaDraftEditor
import io.brasarel.app.ui.sharing.editors.SocialDraftEditor
import io.brasarel.app.ui.sharing.editors.TextDraftEditor
import io.brasarel.app.utils.android.getBitmapFromDrawable
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.errors.UserApiException
import io.brasarel.sdk.errors.localised
import io.brasarel.sdk.model.sharing.Destination
import io.brasarel.sdk.sharing.drafts.Draft
import io.brasarel.sdk.sharing.drafts.DraftType
import java.io.File
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Editors built with this as their argument call selectMedia to pick media, and the results return
 * through editor.onMediaSelected or editor.onMediaError.
 */
class DraftEditDialog : DialogFragment(), DraftEditor.SelectMediaCallback {

    private val binding by viewBinding(DraftEditDialogBinding::bind)

    /**
     * In the shown code, only its uiScope is used, to run the upload coroutine.
     */
    private val mViewModel by viewModels<DraftViewModel>()

    // INITS
    private lateinit var dismissCallback : () -> Unit

    /** draft for editing **/
    private lateinit var draft : Draft
    /** draft editor ui (depends of draft type) **/
    private lateinit var editor: DraftEditor<*>

    /** publication mode **/
    private lateinit var mode : PublishMode

    /** destination for upload **/
    private var mUploadTarget : Destination? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the dialog is built, so the Dialog in onCreateDialog gets this theme.
        setStyle(STYLE_NORMAL, R.style.DraftEditDialog)
        // A dialog the system recreates has no draft, mode or callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Overriding dismiss lets every close path run dismissCallback; because that field is
        // lateinit, it must have been set through show or this throws.
        val dialog = object : Dialog(requireContext(), theme) {

            override fun dismiss() {
                super.dismiss()
                dismissCallback()
            }

            override fun onBackPressed() {
                // If onBackPress returns true, the default close is skipped.
                if (!onBackPress()) {
                    super.onBackPressed()
                }
            }
        }

        // Stretches the window so the dialog covers the whole screen.
        dialog.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)

        return dialog
    }

    private fun onBackPress() : Boolean {
        return false
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(
            R.layout.draft_edit_dialog,
            container, true
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CLIP
        (view.findViewById(R.id.draft_edit_dialog_root) as ViewGroup).also { v ->
            v.clipToOutline = true
            v.clipChildren = true
        }

        val draftContainer = (view.findViewById(R.id.draft_container) as ViewGroup)

        // EDITOR
        editor = when(draft.type) {
            DraftType.Media -> MediaDraftEditor(this)
            DraftType.Image -> MediaDraftEditor(this)
            DraftType.Video -> MediaDraftEditor(this)
            DraftType.Audio -> MediaDraftEditor(this)
            DraftType.Social -> SocialDraftEditor(this)
            DraftType.Text -> TextDraftEditor()
            DraftType.Article -> ArticleDraftEditor(this)
        }

        editor.attach(draftContainer)
        // The star-projected editor cannot take a draft, so it is cast; this relies on the editor
        // chosen above accepting this draft's type.
        @Suppress("UNCHECKED_CAST")
        (editor as DraftEditor<Draft>).draft = draft

        // PUBLISH
        binding.draftPunlish.setOnClickListener {
            publish()
        }

        // CLOSE
        binding.draftEditCancel.setOnClickListener {
            dismiss()
        }

        // SET TARGET
        binding.draftShareTarget.setOnClickListener {
            // The picker reports the chosen Destination back through onTargetSelected.
            DraftTargetsDialog.show(requireActivity(), mode, ::onTargetSelected)
        }

        // Sets the option views to match the current target, hiding both when none is chosen.
        invalidateDirectionOption()

        // The mode's preset destination is applied only if the user has not chosen one yet.
        if (mUploadTarget == null) {
            mode.destination?.let { target -> onTargetSelected(target) }
        }
    }


    /**
     *
     * PUBLISH
     *
     */

    private fun invalidateDirectionOption() {
        // Story shows only the publish-now toggle, Chat shows only the message field, and no
        // target hides both.
        when(mUploadTarget?.type) {
            null -> {
                binding.draftPublishNow.visible(false)
                binding.draftMessage.visible(false)
            }

            Destination.Type.Story -> {
                binding.draftPublishNow.visible(true)
                binding.draftMessage.visible(false)
            }

            Destination.Type.Chat -> {
                binding.draftPublishNow.visible(false)
                binding.draftMessage.visible(true)
            }
        }
    }

    private fun onTargetSelected(target: Destination) {
        // Dark gray replaces the red prompt that publish sets when no target is chosen.
        binding.draftShareTargetDestination.setText(target.title)
        binding.draftShareTargetDestination.setTextColor(Color.DKGRAY)
        this.mUploadTarget = target
        invalidateDirectionOption()
    }

    private fun publish() {

        // An invalid draft stops here, before any target check or upload.
        if (!editor.validateDraft()) {
            return
        }

        // With no target, the label turns into a red prompt and nothing is uploaded.
        if (mUploadTarget == null) {
            binding.draftShareTargetDestination.setText(R.string.label_action_select_story)
            binding.draftShareTargetDestination.setTextColor(Color.RED)
            return
        }

        val message = binding.draftMessage.text.toString()

        mViewModel.uiScope.launch {
            try {
                binding.draftPunlish.startAnimation()

                // A suspending upload of the editor's draft, passing the typed message and the
                // publish-now checkbox state.
                Brasarel.publishService
                    .upload(editor.draft, mUploadTarget!!, message, binding.draftPublishNow.isChecked)

                binding.draftPunlish.doneLoadingAnimation(
                    Color.GREEN,
                    getBitmapFromDrawable(requireContext(), R.drawable.ic_done_white_48dp)
                )

                // Keeps the done state visible for 1.5 seconds before the dialog closes.
                delay(1500)
                dismiss()

                // The shared MainViewModel is refreshed only when the host is MainActivity and
                // publish-now was checked.
                if (requireActivity() is MainActivity && binding.draftPublishNow.isChecked) {
                    val mainViewModel: MainViewModel by sharedViewModel()
                    mainViewModel.refresh()
                }

            } catch (e : UserApiException) {
                // API errors show their localised text, and any other exception shows a generic
                // toast.
                Snackbar.make(requireView(),e.localised, Snackbar.LENGTH_LONG).show()
            } catch (e : Exception) {
                e.printStackTrace()
                Toast.makeText(context, R.string.error_unknown_error, Toast.LENGTH_SHORT).show()
            } finally {
                // The button animation is reverted on every outcome, success included.
                binding.draftPunlish.revertAnimation()
            }
        }
    }


    /**
     *
     * MEDIA SUPPORT FOR DRAFT EDITORS
     *
     */

    override fun selectMedia(requestId: Int, type: DraftEditor.MediaType) {

        // Each requested type offers its own picker options, and MediaSelect offers all five.
        val options = when(type) {
            DraftEditor.MediaType.ImageSelect -> listOf(MediaPicker.photo(), MediaPicker.photoGallery())
            DraftEditor.MediaType.VideoSelect -> listOf(MediaPicker.video(), MediaPicker.videoGallery())
            DraftEditor.MediaType.AudioSelect -> listOf(MediaPicker.audio())
            DraftEditor.MediaType.MediaSelect -> listOf(MediaPicker.photo(), MediaPicker.photoGallery(), MediaPicker.video(), MediaPicker.videoGallery(), MediaPicker.audio())
        }

        MediaPicker.Builder()
            .setStyle(MediaPicker.Style(title = getString(R.string.brasarel_publicher_title_media_select)))
            .addOptions(options)
            .setCallback { option, uris ->
                // picker option ids mapped to the selected media type
                val selectedType = when(option.id) {
                    // The option's id sets the type actually picked, which under MediaSelect can
                    // differ from the requested type; any other id drops the pick silently.
                    30001,
                    30002 -> DraftEditor.MediaType.ImageSelect

                    30003,
                    30004 -> DraftEditor.MediaType.VideoSelect

                    30005 -> DraftEditor.MediaType.AudioSelect

                    else -> return@setCallback
                }

                // Only the first URI is used, and an empty result is ignored.
                val uri = uris.firstOrNull() ?: return@setCallback

                // The size comes from the file descriptor, so a file of 150,000,000 bytes exceeds
                // the 100,000,000-byte limit and is reported as an error under the requested type.
                val parcelFileSize = requireContext().contentResolver.openFileDescriptor(uri, "r")!!.use { it.statSize }
                val MAX_FILE_SIZE = 100000000L

                if (parcelFileSize > MAX_FILE_SIZE) {
                    editor.onMediaError(requestId, type, R.string.brasarel_publicher_field_media_error)
                    return@setCallback
                }

                // The content is copied into a temp file with a random name and the picked type's
                // extension, so the editor gets a local File.
                val targetFile = File.createTempFile(UUID.randomUUID().toString(), "." + selectedType.ext)
                targetFile.copyFrom(requireActivity().contentResolver.openInputStream(uri)!!)

                // The editor gets the type that was actually picked, not the requested one.
                editor.onMediaSelected(requestId, selectedType, targetFile)
            }
            .show(requireFragmentManager())
    }


    /**
     *
     * COMPANION
     *
     */

    companion object {

        /**
         * Fields are set on the new instance before show, so onViewCreated can read draft and
         * mode; the default callback does nothing.
         */
        fun show(
            activity: FragmentActivity,
            draft : Draft,
            mode : PublishMode,
            dismiss: () -> Unit = {}) : DraftEditDialog {

            val fragment = DraftEditDialog()
            fragment.draft = draft
            fragment.mode = mode
            fragment.dismissCallback = dismiss
            // Shown under the tag "DraftEditDialog", and the instance is returned to the caller.
            fragment.show(activity.supportFragmentManager, "DraftEditDialog")

            return fragment
        }
    }
}
