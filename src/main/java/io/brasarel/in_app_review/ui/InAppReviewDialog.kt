/*
 * Shows a review prompt dialog that starts fetching Play review info in the background as soon as
 * its view exists. Each of the four buttons then records the user's choice through the view model
 * and closes the dialog. Yes opens the Play review flow only if that earlier request has finished
 * and stored a ReviewInfo; otherwise it only records the choice.
 */
package io.brasarel.in_app_review.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import io.brasarel.base.utils.launch
import io.brasarel.in_app_review.ui.databinding.IarDialogInAppReviewBinding
import kotlinx.coroutines.Dispatchers

class InAppReviewDialog : DialogFragment(R.layout.iar_dialog_in_app_review) {
    private val binding: IarDialogInAppReviewBinding by viewBinding(IarDialogInAppReviewBinding::bind)
    internal val viewModel by viewModels<InAppReviewViewModel>()

    internal val reviewManager: ReviewManager by lazy { ReviewManagerFactory.create(requireContext()) }
    /**
     * Stays null until the request in onViewCreated succeeds, and while it is null Yes skips the
     * review flow.
     */
    internal var review: ReviewInfo? = null

    override fun isCancelable() = false

    override fun getTheme() = R.style.Brasarel_Popup_Dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Request the review info before the user picks an option
        launch {
            // Failures are caught and only logged, so the dialog still works without review info.
            runCatching { reviewManager.requestReview() }
                .also { if (it.isSuccess) review = it.getOrNull().also { Log.d(TAG, "success") } }
                .also { it.exceptionOrNull()?.let { Log.d(TAG, "error", it) } }
        }

        // No and Remind me store the same remind-me choice.
        binding.iarPopupNo.setOnClickListener {
            launch {
                viewModel.setRemindMe()
                dismiss()
            }
        }

        binding.iarPopupYes.setOnClickListener {
            // Taken here while the fragment is still attached, since dismiss is called right after
            // launching the coroutine that uses it.
            val activity = requireActivity()
            launch(Dispatchers.Main) {
                viewModel.setShown()
                review?.let { reviewManager.launchReview(activity, it) }
            }
            dismiss()
        }

        binding.iarRemindMe.setOnClickListener {
            launch {
                viewModel.setRemindMe()
                dismiss()
            }
        }

        binding.iarDontAsk.setOnClickListener {
            launch {
                viewModel.setDontAskMe()
                dismiss()
            }
        }
    }

}

private const val TAG = "InAppReviewDialog"
