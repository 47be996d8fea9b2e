/*
 * Runs the passcode step of a two-factor email login. The user types a passcode, and the view
 * model receives it together with the email, password and deeplink taken from the navigation
 * arguments. A help button sends those same three values on to the recovery screen. The base class
 * supplies binding, viewModel and the progress view, and this class overrides validateTFA and
 * setupTFA only to show a generic error toast. While started, it listens for clipboard changes and
 * sets a flag on each one, and it hides the logo whenever the keyboard is visible.
 */
package io.brasarel.app.ui.auth_2

import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.kit.base.extentions.clipboardManager
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.common.KeyboardObserver
import io.brasarel.app.databinding.FragmentAuthTfaVerifyBinding
import io.brasarel.app.ui.auth.TwoFAData

class AuthTFAVerifyFragment : BaseAuthFragment<FragmentAuthTfaVerifyBinding>(FragmentAuthTfaVerifyBinding::inflate)
    {
  private val args: AuthTFAVerifyFragmentArgs by navArgs()


  override val progress: View
    get() = binding.progress

  /**
   * Sends a request only for a non-empty passcode; an empty field shows a short toast and returns
   * before the view model is called.
   */
  private fun login() {
    val passcode = binding.verificationPasscode.text.toString()

    if (passcode.isEmpty()) {
      Toast.makeText(
          requireActivity(),
          R.string.brasarel_2fa_error_no_passcode,
          Toast.LENGTH_SHORT
      ).show()
      return
    }

    viewModel.loginWithEmailAndPasscode(args.email, args.password, passcode, args.deeplink)
  }

  
  override fun onReady(savedInstanceState: Bundle?) {
    binding.verificationActionValidate.setOnClickListener { login() }
    binding.verificationActionHelp.setOnClickListener {
      // Rebuilds the arguments as AuthTFARecoveryFragmentArgs so the recovery screen receives the
      // same email, password and deeplink as a bundle.
      findNavController().navigate(
          R.id.screen_auth_tfa_recovery,
          AuthTFARecoveryFragmentArgs(args.email, args.password, args.deeplink).toBundle()
      )
    }
  }

  private var mClipChanged = false
  private val mClipListener = ClipboardManager.OnPrimaryClipChangedListener { mClipChanged = true }

  /**
   * On this screen both second-factor callbacks only show the unknown-error toast and never
   * navigate.
   */
  override fun validateTFA(
      email: String,
      pass: String,
      deeplink: String?
  ) {
    toast(R.string.error_unknown_error)

  }

  override fun setupTFA(
      data: TwoFAData,
      deeplink: String?
  ) {
    toast(R.string.error_unknown_error)
  }

  override fun onStart() {
    super.onStart()
    // Added in onStart and removed in onStop, so the listener is registered only while the
    // fragment is started; the pair must stay balanced or the clipboard manager keeps holding this
    // fragment.
    requireContext().clipboardManager().addPrimaryClipChangedListener(mClipListener)
  }

  override fun onStop() {
    super.onStop()
    requireContext().clipboardManager().removePrimaryClipChangedListener(mClipListener)
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Hide the logo while the keyboard is shown.
    KeyboardObserver(this) { visible, height ->
      binding.verificationLogo.visibility = if (!visible) View.VISIBLE else View.GONE
    }
  }
}
