/*
 * Screen that collects a two-factor passcode and completes sign-in using the email and password
 * received as navigation arguments. A clipboard listener registered in onViewCreated only sets a
 * flag. onResume then reads that flag and, if the newest clipboard text matches the passcode
 * pattern, offers to paste it and log in. login hands the credentials to LoginViewModel with two
 * callbacks: errors dismiss the waiting dialog and show a message, while success records
 * analytics, syncs user data and opens MainActivity in a cleared task.
 */
package io.brasarel.app.v2.signup.popups

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.extentions.clipboardManager
import io.kit.base.extentions.lastClipboardText
import io.kit.base.extentions.toast
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.common.SoftInputMode
import io.brasarel.app.databinding.Screen2faVerificationBinding
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.BaseScreen
import io.brasarel.app.ui.start.login.LoginViewModel
import io.brasarel.app.utils.Validator
import io.brasarel.app.v2.entities.User
import io.brasarel.base.utils.launch
import io.brasarel.sdk.Auth2FAPasscodeInvalid
import io.brasarel.sdk.AuthRequireLockError
import io.brasarel.sdk.CoreError
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.entity.Channel
import java.io.IOException

@SoftInputMode(mode = 1)
class TwoFAVerificationDialog : BaseScreen(R.layout.screen_2fa_verification) {
    private val directions = TwoFAVerificationDialogDirections
    private val args: TwoFAVerificationDialogArgs by navArgs()
    private val binding: Screen2faVerificationBinding by viewBinding(Screen2faVerificationBinding::bind)
    /**
     * Set by the listener and reset in checkClipBoard, so each clipboard change is offered at most
     * once.
     */
    private var mClipChanged = false
    /**
     * Built lazily on first show, once the fragment has a context to create it from.
     */
    private val progress: AlertDialog by lazy { Alerts.waiting(requireContext()) }
    internal val mViewModel: LoginViewModel by viewModels()

    private val mClipListener = ClipboardManager.OnPrimaryClipChangedListener {
        mClipChanged = true
    }

    /**
     * Returns early when no change was flagged or the clipboard holds no text, and prompts only
     * when Validator.PASS_CODE matches.
     */
    private fun checkClipBoard() {
        if (mClipChanged == false) {
            return
        }
        // Reset before the text is read, so a declined prompt is not offered again on the next
        // resume.
        mClipChanged = false

        val clipboardManager = requireActivity().clipboardManager()
        val txt = clipboardManager.lastClipboardText() ?: return
        if (Validator.PASS_CODE.matches(txt)) {
            Alerts.showAddPasscodeFromBuffer(requireContext()) {
                binding.verificationPasscode.setText(txt)
                login()
            }
        }
    }

    private fun login() {
        val passcode = binding.verificationPasscode.text.toString()
        // An empty field stops here with a toast, before the progress dialog appears or the view
        // model is called.
        if (passcode.isEmpty()) {
            Toast.makeText(requireActivity(), R.string.brasarel_2fa_error_no_passcode, Toast.LENGTH_SHORT).show()
            return
        }

        progress.show()
        mViewModel.login(
                args.email,
                args.password,
                passcode,
                this::onLoginSuccess,
                this::onErrorReceived
        )
    }

    internal fun onErrorReceived(throwable: Throwable) {
        progress.dismiss()

        // This error shows its own dialog in place of a toast; if the fragment has no activity,
        // nothing is shown.
        if (throwable is AuthRequireLockError) {
            activity?.run {
                Alerts.showAppLockRequiredDialog(this)
            }
            return
        }

        // Any throwable not matched by the cases above falls back to the unknown-credentials text.
        val message = when (throwable) {
            is Auth2FAPasscodeInvalid -> getString(R.string.error_opt_passcode_invalid)
            is CoreError -> getString(throwable.description)
            is IOException -> getString(R.string.error_no_internet)
            else -> getString(R.string.brasarel_error_unknown_credentials)
        }

        toast(message)
    }

    internal fun onLoginSuccess(user: User, channels: List<Channel>) {
        // Inside this block the progress dialog stays up until syncUserData returns, and only then
        // is MainActivity started.
        launch {
            Analytics.trackEvent(LoginEvent(user.id, false))
            mViewModel.syncUserData(Brasarel.activeChannel)
            progress.dismiss()

            startActivity(MainActivity.launchIntent(requireContext()).also {
                // Clearing the task removes the sign-in screens, so pressing back in MainActivity
                // does not return here.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so a destroyed view stops receiving
        // clipboard changes.
        requireContext().clipboardManager().removePrimaryClipChangedListener(mClipListener)
    }

    override fun onResume() {
        super.onResume()
        checkClipBoard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.verificationActionValidate.setOnClickListener {
            login()
        }

        binding.verificationActionHelp.setOnClickListener {
            // Recovery receives the same email and password this screen was opened with.
            findNavController().navigate(directions.navigatePasscodeToRecovery(args.email, args.password))
        }

        requireContext().clipboardManager().addPrimaryClipChangedListener(mClipListener)
    }

    private val currentChannel = Brasarel.activeChannel
}
