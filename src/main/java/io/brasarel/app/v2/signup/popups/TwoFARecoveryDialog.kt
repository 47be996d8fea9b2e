/*
 * Lets a user finish a two-factor login by entering a recovery passcode, using the email and
 * password passed in through navigation arguments. Both the validate button and an accepted
 * clipboard offer send email, password and code to LoginViewModel.login, and a waiting dialog
 * stays up until one of its two callbacks dismisses it. On success the app restarts into
 * MainActivity, and errors become an app-lock dialog or a snackbar. The clipboard listener only
 * sets a flag; it is added in onViewCreated, removed in onDestroyView, and onResume reads the
 * flag.
 */
package io.brasarel.app.v2.signup.popups

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import io.kit.base.extentions.clipboardManager
import io.kit.base.extentions.lastClipboardText
import io.kit.base.extentions.snack
import io.brasarel.app.R
import io.brasarel.app.MainActivity
import io.brasarel.app.Navigator
import io.brasarel.app.common.SoftInputMode
import io.brasarel.app.databinding.Screen2faRecoveryBinding
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.BaseScreen
import io.brasarel.app.ui.start.login.LoginViewModel
import io.brasarel.app.utils.Validator
import io.brasarel.app.v2.entities.User
import io.brasarel.sdk.AuthRequireLockError
import io.brasarel.sdk.CoreError
import io.brasarel.sdk.domain.entity.Channel

import java.io.IOException

@SoftInputMode(mode = 1)
class TwoFARecoveryDialog : BaseScreen(R.layout.screen_2fa_recovery) {

    private val direction = TwoFARecoveryDialogDirections
    private val args: TwoFARecoveryDialogArgs by navArgs()
    private val binding by viewBinding(Screen2faRecoveryBinding::bind)
    /**
     * Lazy, so the waiting dialog is built on the first login attempt, when a context is
     * available.
     */
    private val progress: AlertDialog by lazy { Alerts.waiting(requireContext()) }
    private val mViewModel: LoginViewModel by viewModels()
    /**
     * The listener sets this on every primary clip change, and checkClipBoard clears it before
     * reading, so each change is looked at once.
     */
    private var mClipChanged = false
    private val mClipListener = ClipboardManager.OnPrimaryClipChangedListener {
        mClipChanged = true
    }

    private fun checkClipBoard() {
        if (!mClipChanged) return // no change no interest
        mClipChanged = false

        val context = requireActivity()
        val clipData = context.clipboardManager().lastClipboardText() ?: return

        // offer to paste a copied recovery code
        if (Validator.RECOVERY_CODE.matches(clipData)) {
            // Accepting fills the field and submits at once, through the same login path as the
            // validate button.
            Alerts.showAddPasscodeFromBuffer(requireContext()) {
                binding.recoveryPasscode.setText(clipData)
                login()
            }
        }
    }

    private fun login() {
        val code = binding.recoveryPasscode.text.toString()

        // An empty field never reaches the view model, and no progress dialog is shown.
        if (code.isEmpty()) {
            Toast.makeText(requireActivity(), R.string.brasarel_2fa_error_no_passcode, Toast.LENGTH_SHORT).show()
            return
        }

        progress.show()
        mViewModel.login(
            args.email,
            args.password,
            code,
            ::onLoginSuccess,
            ::onErrorReceived
        )
    }


    private fun onErrorReceived(it: Throwable) {
        progress.dismiss()

        // The lock error is handled before the isAdded check because it needs only a live
        // activity.
        if (it is AuthRequireLockError) {
            val context = activity ?: return
            Alerts.showAppLockRequiredDialog(context)
            return
        }

        // Callbacks can arrive after detach, and getString and snack need an attached fragment.
        if (!isAdded) return

        val resolved = when (it) {
            is CoreError -> getString(it.description)
            is IOException -> getString(R.string.error_no_internet)
            else -> getString(R.string.brasarel_error_unknown_credentials)
        }

        snack(resolved)
    }

    private fun onLoginSuccess(user: User, channels: List<Channel>) {
        progress.dismiss()
        val intent = MainActivity.launchIntent(requireContext())
        // Clearing the task drops the login screens, so Back cannot return here.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireContext().clipboardManager().removePrimaryClipChangedListener(mClipListener)
    }

    override fun onResume() {
        super.onResume()
        checkClipBoard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recoveryActionValidate.setOnClickListener {
            login()
        }

        binding.recoveryActionHelp.setOnClickListener {
            Navigator.sendEmail(requireActivity(), getString(R.string.emails_contacu_us_email))
        }

        requireContext().clipboardManager().addPrimaryClipChangedListener(mClipListener)
    }
}
