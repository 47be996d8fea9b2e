/*
 * Shows the two-factor setup screen, filled from navigation arguments. The user can switch between
 * a manual view with the email and secret and a view with the decoded barcode image. From here
 * they can copy the secret, open an authenticator app or support email, and submit an OTP code to
 * the view model's email-and-passcode login. A clipboard listener is added in onStart and removed
 * in onStop; while attached, it only sets a flag. On onResume that flag is checked, and if the
 * clipboard text matches the passcode pattern, the user is asked whether to fill it in and log in.
 */
package io.brasarel.app.ui.auth_2

import android.animation.LayoutTransition
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.kit.base.extentions.clipboardManager
import io.kit.base.extentions.lastClipboardText
import io.kit.base.extentions.toClipBoard
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.Navigator
import io.brasarel.app.common.KeyboardObserver
import io.brasarel.app.databinding.FragmentAuthTfaSetupBinding
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.app.utils.Validator
import io.brasarel.app.utils.visible

class AuthTFASetupFragment : BaseAuthFragment<FragmentAuthTfaSetupBinding>(
    FragmentAuthTfaSetupBinding::inflate
) {
    /**
     * Holds the email, password, secret, barcode bytes and optLink used throughout this screen,
     * plus the deeplink passed on to login.
     */
    private val args by navArgs<AuthTFASetupFragmentArgs>()

    /**
     * Set by mClipListener and cleared by checkClipBoard, so each recorded change leads to at most
     * one check.
     */
    private var mClipChanged = false

    override val progress: View get() = binding.progress

    override fun onReady(savedInstanceState: Bundle?) {
        binding.otpCard.manual.authUserEmail.setOnKeyListener(null)
        binding.otpCard.manual.authUserSecret.setOnKeyListener(null)

        binding.otpCard.manual.authUserEmail.setText(args.data.email)
        binding.otpCard.manual.authUserSecret.setText(args.data.secret)

        // The whole barcode array is decoded. If the bytes are not a decodable image,
        // decodeByteArray returns null and no image is shown.
        binding.otpCard.barcode.authBarcode.setImageBitmap(
            BitmapFactory.decodeByteArray(args.data.barcode, 0, args.data.barcode.size)
        )

        // The manual view is shown first. Each switch action below shows one group and hides the
        // other, so exactly one is visible.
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
            Navigator.sendEmail(
                requireActivity(), getString(R.string.emails_contacu_us_email)
            )
        }

        binding.otpCard.authActionCancel.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.otpCard.authActionLogin.setOnClickListener { login() }

        binding.otpCard.manual.authActionOpenAuthApp.setOnClickListener { openGoogleAuthApp() }

        binding.otpCard.manual.authActionCopySecret.setOnClickListener { copyCodeToClipboard() }

        // Lets the card animate its size change when the two groups swap.
        binding.otpCard.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // When the keyboard opens, the content scrolls to its bottom so the lower part of the card
        // stays in view.
        KeyboardObserver(this) { visible, _ ->
            if (visible) binding.content.fullScroll(ScrollView.FOCUS_DOWN)
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is attached only between onStart and onStop, so only clipboard changes in
        // that window set mClipChanged.
        requireContext().clipboardManager().addPrimaryClipChangedListener(mClipListener)
    }

    override fun onStop() {
        super.onStop()
        requireContext().clipboardManager().removePrimaryClipChangedListener(mClipListener)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs after onStart, so any change recorded while started is handled here.
        checkClipBoard()
    }

    private fun checkClipBoard() {
        // The flag is cleared before the clipboard is read, so a later resume with no new change
        // does not prompt again. A null clipboard text ends the check silently.
        if (!mClipChanged) return
        mClipChanged = false
        val passcode = requireActivity().clipboardManager().lastClipboardText() ?: return

        // Only text matching Validator.PASS_CODE leads to the prompt. If the user confirms, the
        // code is put into the OTP field and login runs as if the login button had been tapped.
        if (Validator.PASS_CODE.matches(passcode)) {
            Alerts.showAddPasscodeFromBuffer(requireContext()) {
                binding.otpCard.authOtpCode.setText(passcode)
                login()
            }
        }
    }

    /**
     * Created as a property when the fragment is constructed, so the same instance is added in
     * onStart and removed in onStop.
     */
    private val mClipListener = ClipboardManager.OnPrimaryClipChangedListener {
        mClipChanged = true
    }

    private fun copyCodeToClipboard() {
        // Copies the secret from the arguments, not the OTP code.
        requireActivity().toClipBoard(args.data.secret)
        Toast.makeText(
            requireActivity(),
            R.string.brasarel_2fa_toast_copied_to_clipboard,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun login() {
        // Only an empty field is rejected here. Any other text is sent as the passcode, together
        // with the email, password and deeplink from the arguments.
        val code = binding.otpCard.authOtpCode.text.toString()
        if (code.isEmpty()) {
            Toast.makeText(
                requireActivity(),
                R.string.brasarel_2fa_error_no_passcode,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        viewModel.loginWithEmailAndPasscode(
            args.data.email, args.data.password, code, args.deeplink
        )
    }

    private fun openGoogleAuthApp() {
        // Tries three targets in turn: first the optLink from the arguments, then the app's store
        // listing through a market URI if no activity handles that link, then the same listing as
        // a web page.
        try {
            Navigator.view(requireActivity(), args.data.optLink)
        } catch (ex: ActivityNotFoundException) {
            try {
                Navigator.view(
                    requireActivity(), "market://details?id=com.google.android.apps.authenticator2"
                )
            } catch (ex: ActivityNotFoundException) {
                Navigator.view(
                    requireActivity(),
                    "https://play.google.com/store/apps/details?id=com.google.android.apps.authenticator2"
                )
            }
        }
    }

    /**
     * On this screen both callbacks only show a generic unknown-error toast; they neither navigate
     * nor change the view.
     */
    override fun setupTFA(data: TwoFAData, deeplink: String?) {
        toast(R.string.error_unknown_error)
    }

    override fun validateTFA(email: String, pass: String, deeplink: String?) {
        toast(R.string.error_unknown_error)
    }
}
