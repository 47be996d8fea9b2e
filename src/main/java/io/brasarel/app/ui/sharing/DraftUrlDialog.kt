/*
 * Collects a URL, prefilled from clipboard text, and turns it into a Draft with
 * DraftViewModel.parseUrl. It then opens DraftEditDialog with that draft and the stored
 * PublishMode and dismisses itself. The mode is set only by the companion show, so instances must
 * be created through it. An empty field is rejected locally, and a parsing failure keeps the
 * dialog open with a toast so the user can retry.
 */
package io.brasarel.app.ui.sharing

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.clipboard.cliphelper
import io.kit.base.extentions.findUrl
import io.brasarel.app.R
import io.brasarel.app.common.AppDialogFragment
import io.brasarel.app.databinding.DraftUrlDialogBinding
import kotlinx.coroutines.launch

class DraftUrlDialog : AppDialogFragment(R.layout.draft_url_dialog, R.style.DraftEditDialog) {
    /**
     * Lateinit, so reading it unassigned throws; process relies on show having set it.
     */
    private lateinit var mode: PublishMode
    val mViewModel: DraftViewModel by viewModels()
    private val binding by viewBinding(DraftUrlDialogBinding::bind)

    companion object {
        fun show(
            activity: FragmentActivity,
            mode: PublishMode
        ): DraftUrlDialog {
            val fragment = DraftUrlDialog()
            fragment.mode = mode
            fragment.show(activity.supportFragmentManager, "DraftEditDialog")
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DraftEditDialog)
        // A dialog the system recreates has no mode to open the draft in, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Stretches the dialog window to the full screen in both dimensions; the !! throws if the
        // dialog has no window.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = view.findViewById<ViewGroup>(R.id.draft_url_dialog_root)
        root.clipToOutline = true
        root.clipChildren = true
        binding.draftUrlCancel.setOnClickListener { dismiss() }
        binding.draftUrlProcess.setOnClickListener { process() }
        binding.draftUrlUrl.apply {
            // Prefill with a URL found in the clipboard, if any
            setText(
                requireContext().cliphelper().get()?.text?.toString()?.findUrl() ?: ""
            )
        }
    }

    private fun process() {
        val url = binding.draftUrlUrl.text.toString()
        // Only an empty string is rejected here; whitespace or non-URL text still goes to parseUrl
        // and fails there, if at all.
        if (url.isEmpty()) {
            binding.draftUrlUrl.error = getString(R.string.brasarel_publicher_field_url_empty)
            return
        } else {
            binding.draftUrlUrl.error = null
        }
        // The next dialog is shown before this one dismisses. Any exception from parsing or
        // showing lands in the catch, which reverts the button so it can be tapped again.
        launch {
            try {
                binding.draftUrlProcess.startAnimation()
                val draft = mViewModel.parseUrl(url)
                DraftEditDialog.show(requireActivity(), draft, mode)
                dismiss()
            } catch (ex: Exception) {
                ex.printStackTrace()
                Toast.makeText(context, getString(R.string.brasarel_publicher_field_url_error), Toast.LENGTH_LONG).show()
                binding.draftUrlProcess.revertAnimation()
            }
        }
    }
}
