/*
 * Shows a bottom-sheet dialog for reporting a chat, comment, message, post or user, and sends the
 * report. The companion launchers store a target string and id in the arguments. onViewCreated
 * closes the dialog if this device already reported that target; otherwise it shows the list of
 * reasons. Picking a reason stores it in the `reason` field and swaps in the report form.
 * Submitting sends the report through the shared view model, records it in ReportsStorage, and
 * dismisses the dialog.
 */
package io.brasarel.abuse_reports.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.kit.base.extentions.toast
import io.brasarel.abuse_reports.ui.databinding.FragmentAbuseReportBinding
import io.brasarel.abuse_reports.ui.models.AbuseReportReason
import io.brasarel.abuse_reports.ui.reason_list.AbuseReasonAdapter
import kotlinx.coroutines.CancellationException
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AbuseReportDialog : DialogFragment(R.layout.fragment_abuse_report) {

    companion object {
        private val TAG = AbuseReportDialog::class.java.simpleName

        /**
         * Each launcher differs only in its target string. That string must match one of the
         * `when` branches in both sendReport and onViewCreated.
         */
        fun launchChatReport(fm: FragmentManager, chatId: Long) {
            AbuseReportDialog().apply {
                arguments = AbuseReportDialogArgs("chat", chatId).toBundle()
                show(fm, TAG)
            }
        }

        fun launchCommentReport(fm: FragmentManager, commentId: Long) {
            AbuseReportDialog().apply {
                arguments = AbuseReportDialogArgs("comment", commentId).toBundle()
                show(fm, TAG)
            }
        }

        fun launchMessageReport(fm: FragmentManager, messageId: Long) {
            AbuseReportDialog().apply {
                arguments = AbuseReportDialogArgs("message", messageId).toBundle()
                show(fm, TAG)
            }
        }

        fun launchPostReport(fm: FragmentManager, postId: Long) {
            AbuseReportDialog().apply {
                arguments = AbuseReportDialogArgs("post", postId).toBundle()
                show(fm, TAG)
            }
        }

        fun launchUserReport(fm: FragmentManager, userId: Long) {
            AbuseReportDialog().apply {
                arguments = AbuseReportDialogArgs("user", userId).toBundle()
                show(fm, TAG)
            }
        }
    }

    private val binding by viewBinding(FragmentAbuseReportBinding::bind)
    /**
     * Lazy because the binding is only valid once the view exists. It is first resolved inside
     * onSelected's posted block.
     */
    private val behaviour by lazy { BottomSheetBehavior.from(binding.sheet) }
    /**
     * Koin's sharedViewModel scopes the view model to the host activity, not to this dialog.
     */
    private val viewModel: AbuseReportViewModel by sharedViewModel()
    /**
     * navArgs reads the fragment's arguments bundle. The launchers fill that bundle through
     * toBundle, so the arguments also arrive when the dialog is shown without navigation.
     */
    private val args: AbuseReportDialogArgs by navArgs()
    private val adapter = AbuseReasonAdapter(::onSelected)
    /**
     * Stays null until the user taps a reason. sendReport reads it and returns without sending
     * while it is null.
     */
    private var reason: AbuseReportReason? = null
    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    private val storage: ReportsStorage by lazy { ReportsStorage(requireContext()) }

    override fun getTheme(): Int {
        return R.style.AbuseDialogTheme
    }

    /**
     * The sheet height is set to WRAP_CONTENT so the sheet resizes to fit the report form. The
     * expand is posted so it runs after the layout that follows the visibility swap. Expanding
     * before that layout would use the old reason-list height.
     */
    internal fun onSelected(reason: AbuseReportReason) {
        this.reason = reason

        binding.sheet.apply {
            layoutParams = (layoutParams as CoordinatorLayout.LayoutParams).apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        binding.reasonView.root.isVisible = false
        binding.reportView.root.isVisible = true
        binding.root.post {
            binding.sheet.requestLayout()
            binding.sheet.invalidate()
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupReasonView() {
        binding.reasonView.reasonsList.adapter = adapter
        binding.reasonView.reasonsList.layoutManager = LinearLayoutManager(requireContext())

        // The list shown is whatever the view model's abuseReasons holds when the view is created.
        adapter.submitData(viewModel.abuseReasons)

        val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            // The `!!` throws if the divider drawable cannot be loaded.
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.abuse_report_divider_shape)!!)
        }
        binding.reasonView.reasonsList.addItemDecoration(itemDecoration)
    }

    private fun setupReportView() {
        binding.reportView.apply {
            cancel.setOnClickListener { dismiss() }
            submit.root.setOnClickListener { sendReport() }
        }
    }

    /**
     * The coroutine waits until the view lifecycle is STARTED and is cancelled when the view is
     * destroyed.
     */
    private fun sendReport() = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        try {
            // Disabling submit while the request runs stops a second tap from sending a duplicate
            // report.
            binding.reportView.submit.progressBar.isVisible = true
            binding.reportView.submit.root.isEnabled = false

            val comment = binding.reportView.comment.text.toString()
            val reason = reason ?: return@launchWhenStarted

            when (args.target) {
                "chat" -> {
                    viewModel.reportChatAbuseReport(comment, reason.reason, args.targetId)
                    // Each storage write runs only after the view model call returns without
                    // throwing, so a failed send is not recorded as sent.
                    storage.saveChatReportSent(args.targetId)
                }
                "post" -> {
                    viewModel.reportPostAbuseReport(comment, reason.reason, args.targetId)
                    storage.savePostReportSent(args.targetId)
                }
                "user" -> {
                    viewModel.reportUserAbuseReport(comment, reason.reason, args.targetId)
                    storage.saveUserReportSent(args.targetId)
                }
                "comment" -> {
                    viewModel.reportCommentAbuseReport(comment, reason.reason, args.targetId)
                    storage.saveCommentReportSent(args.targetId)
                }
                "message" -> {
                    viewModel.reportMessageAbuseReport(comment, reason.reason, args.targetId)
                    storage.saveMessageReportSent(args.targetId)
                }
            }

            toast(R.string.abuse_report_successfully_sent)

            (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(binding.reportView.comment.windowToken, 0)

            dismiss()
        } catch (e: Exception) {
            // Cancellation is rethrown so that leaving the lifecycle is not reported to the user
            // as a send error.
            if (e is CancellationException) throw e
            e.printStackTrace()
            toast(R.string.abuse_report_error_sent)
            // Hiding the progress bar and re-enabling submit lets the user retry after an error.
            binding.reportView.submit.progressBar.isVisible = false
            binding.reportView.submit.root.isEnabled = true
        }
    }

    /**
     * A target already reported from this device closes the dialog before super and before any
     * view setup. The return stops the listeners and insets handling from being installed on a
     * dialog that is being dismissed. The dismiss is posted: a dialog destination is popped only
     * when its dialog is dismissed after it has started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        when {
            args.target == "post" && storage.isPostReportSent(args.targetId) -> {
                toast(R.string.abuse_report_already_sent)
                view.post { dismiss() }
                return
            }
            args.target == "comment" && storage.isCommentReportSent(args.targetId) -> {
                toast(R.string.abuse_report_already_sent)
                view.post { dismiss() }
                return
            }
            args.target == "chat" && storage.isChatReportSent(args.targetId) -> {
                toast(R.string.abuse_report_already_sent)
                view.post { dismiss() }
                return
            }
            args.target == "message" && storage.isMessageReportSent(args.targetId) -> {
                toast(R.string.abuse_report_already_sent)
                view.post { dismiss() }
                return
            }
            args.target == "user" && storage.isUserReportSent(args.targetId) -> {
                toast(R.string.abuse_report_already_sent)
                view.post { dismiss() }
                return
            }
        }

        super.onViewCreated(view, savedInstanceState)

        setupReasonView()
        setupReportView()

        // Together with the next line, the dialog window draws edge to edge and handles insets
        // itself through the listener below. ADJUST_RESIZE keeps the window resizing when the
        // keyboard opens.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        WindowCompat.setDecorFitsSystemWindows(dialog!!.window!!, false)

        // The bottom padding uses the union of the keyboard and system-bar insets, which is the
        // larger bottom value of the two. For example, with the keyboard closed and a 48px
        // navigation bar, the padding is 48. With a 300px keyboard open, the padding becomes 300.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            binding.sheet.updatePadding(
                bottom = insets.getInsets(
                    WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars()
                ).bottom
            )

            Log.d("WindowInsetsCompat", "OnApplyWindowInsetsListener")
            Log.d("WindowInsetsCompat", "updatePadding: ${insets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars()).bottom}")
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        // A click that reaches the root view dismisses the dialog.
        binding.root.setOnClickListener {
            dismiss()
        }
    }
}
