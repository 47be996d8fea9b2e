/*
 * Walks a user through setting up two-factor authentication and then logs in with the one-time
 * code. It fills the card from the navigation argument: the email, the secret and a barcode image.
 * It also wires actions to switch views, copy the secret, open an authenticator, contact support,
 * cancel and log in. A clipboard listener is added in onViewCreated and removed in onDestroyView,
 * and it only sets a flag; onResume reads the clip and, if it looks like a passcode, offers to
 * paste it and log in. Login shows a waiting dialog that both result callbacks dismiss.
 */
package io.brasarel.app.v2.signup.popups

import android.animation.LayoutTransition
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.BitmapFactory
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
import io.kit.base.extentions.toClipBoard
import io.brasarel.app.MainActivity
import io.brasarel.app.Navigator
import io.brasarel.app.R
import io.brasarel.app.databinding.Screen2faSetupBinding
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.BaseScreen
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.app.ui.start.login.LoginViewModel
import io.brasarel.app.utils.Validator
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.entities.User
import io.brasarel.sdk.AuthRequireLockError
import io.brasarel.sdk.CoreError
import io.brasarel.sdk.domain.entity.Channel
import java.io.IOException

class TwoFASetupDialog : BaseScreen(R.layout.screen_2fa_setup) {

    private val directions = TwoFASetupDialogDirections.Companion
    private val args: TwoFASetupDialogArgs by navArgs()
    private val data: TwoFAData by lazy { args.data }
    private val mViewModel: LoginViewModel by viewModels()
    /**
     * Set by the clipboard listener and cleared in checkClipBoard, so each clip change is offered
     * at most once.
     */
    private var mClipChanged: Boolean = false
    /**
     * Created in onViewCreated, so the ?. calls do nothing before then.
     */
    private var progress: AlertDialog? = null
    /**
     * Records only that the clip changed; the clip itself is read in onResume, while the screen is
     * in the foreground.
     */
    private val mClipListener = ClipboardManager.OnPrimaryClipChangedListener { mClipChanged = true }
    private val binding: Screen2faSetupBinding by viewBinding(Screen2faSetupBinding::bind)

    private fun checkClipBoard() {
        // Without this flag, every resume would offer the same clip again.
        if (!mClipChanged) return
        mClipChanged = false
        val clipboardManager = requireActivity().clipboardManager()
        clipboardManager.lastClipboardText()?.also { text ->
            if (Validator.PASS_CODE.matches(text)) {
                Alerts.showAddPasscodeFromBuffer(requireContext()) {
                    binding.otpCard.authOtpCode.setText(text)
                    login()
                }
            }
        }
    }

    private fun copyCodeToClipboard() {
        requireActivity().toClipBoard(data.secret)
        Toast.makeText(requireActivity(), R.string.brasarel_2fa_toast_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    private fun login() {
        val code = binding.otpCard.authOtpCode.text.toString()
        // With an empty field only a toast appears: no request is sent and the waiting dialog
        // stays hidden.
        if (code.isEmpty()) {
            Toast.makeText(requireActivity(), R.string.brasarel_2fa_error_no_passcode, Toast.LENGTH_SHORT).show()
            return
         }
        progress?.show()
        mViewModel.login(data.email, data.password, code, onSuccess = this::onLoginSuccess, this::onErrorReceived)
    }

    internal fun onErrorReceived(it: Throwable) {
        progress?.dismiss()
        when {
            // If the fragment is detached, activity is null and the lock dialog is skipped.
            it is AuthRequireLockError -> Alerts.showAppLockRequiredDialog(activity ?: return)
            else -> snack(
                when (it) {
                    is CoreError -> getString(it.description)
                    is IOException -> getString(io.brasarel.app.R.string.error_no_internet)
                    else -> getString(R.string.brasarel_error_unknown_credentials)
                }
            )
        }
    }

    internal fun onLoginSuccess(user: User, channels: List<Channel>) {
        progress?.dismiss()
        val intent = MainActivity
            .launchIntent(requireContext())
            .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK }
        startActivity(intent)
    }

    private fun openGoogleAuthApp() {
        // Tries the setup link first. If no app handles it, it tries the store's market URI, then
        // the store web page.
        try {
            Navigator.view(requireActivity(), data.optLink)
        } catch (e: ActivityNotFoundException) {
            try {
                Navigator.view(requireActivity(), "market://details?id=com.google.android.apps.authenticator2")
            } catch (e: ActivityNotFoundException) {
                Navigator.view(requireActivity(), "https://play.google.com/store/apps/details?id=com.google.android.apps.authenticator2")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the add in onViewCreated, so a destroyed view leaves no listener on the
        // system clipboard.
        requireContext().clipboardManager().removePrimaryClipChangedListener(mClipListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, for example after the user copies a code in the authenticator app
        // and comes back.
        checkClipBoard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        requireContext().clipboardManager().addPrimaryClipChangedListener(mClipListener)
        progress = Alerts.waiting(requireContext())

        binding.otpCard.manual.authUserEmail.setOnKeyListener(null)
        binding.otpCard.manual.authUserSecret.setOnKeyListener(null)

        binding.otpCard.manual.authUserEmail.setText(data.email)
        binding.otpCard.manual.authUserSecret.setText(data.secret)
        // decodeByteArray returns null for bytes it can't decode, which leaves the image empty.
        binding.otpCard.barcode.authBarcode.setImageBitmap(BitmapFactory.decodeByteArray(data.barcode, 0, data.barcode.size))

        // The manual group shows first. Each switch button shows one group and hides the other.
        binding.otpCard.manual.authGroupManual.visible(true)
        binding.otpCard.barcode.authGroupBarcode.visible(false)

        binding.otpCard.manual.authActionSwitchToBarcode.setOnClickListener {
            binding.otpCard.barcode.authGroupBarcode.visible(true)
            binding.otpCard.manual.authGroupManual.visible(false)
        }

        binding.otpCard.barcode.authActionSwitchToManual.setOnClickListener {
            binding.otpCard.manual.authGroupManual.visible(true)
            binding.otpCard.barcode.authGroupBarcode.visible(false)
        }

        binding.otpCard.authActionSupport.setOnClickListener {
            Navigator.sendEmail(requireActivity(), getString(R.string.emails_contacu_us_email))
        }

        binding.otpCard.authActionCancel.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.otpCard.manual.authActionCopySecret.setOnClickListener {
            copyCodeToClipboard()
        }


        binding.otpCard.manual.authActionOpenAuthApp.setOnClickListener {
            openGoogleAuthApp()
        }
        binding.otpCard.authActionLogin.setOnClickListener { login() }
        // Animates the card's size changes when the groups swap.
        binding.otpCard.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }
}
