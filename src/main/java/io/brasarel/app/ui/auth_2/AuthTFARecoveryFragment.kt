/*
 * Screen for finishing a two-factor login with a recovery passcode. It reads the email, password
 * and deeplink from navigation arguments and passes them, with the typed passcode, to the view
 * model's loginWithEmailAndPasscode. An empty passcode is stopped with a toast before any call is
 * made. The help button opens an email to the contact address, and a clipboard listener stays
 * registered only between onStart and onStop.
 */
package io.brasarel.app.ui.auth_2

import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.navArgs
import io.kit.base.extentions.clipboardManager
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.Navigator
import io.brasarel.app.databinding.FragmentAuthTfaRecoveryBinding
import io.brasarel.app.ui.auth.TwoFAData

class AuthTFARecoveryFragment :
        BaseAuthFragment<FragmentAuthTfaRecoveryBinding>(FragmentAuthTfaRecoveryBinding::inflate) {
    private var mClipChanged = false

    private val args: AuthTFARecoveryFragmentArgs by navArgs()

    /**
     * Added in onStart and removed in onStop, so it sets the flag only while the fragment is
     * started and is not left attached to the system clipboard afterwards.
     */
    private val mClipListener = ClipboardManager.OnPrimaryClipChangedListener {
        mClipChanged = true
    }

    private fun login() {
        val passcode = binding.recoveryPasscode.text.toString()
        if (passcode.isEmpty()) {
            Toast.makeText(
                    requireActivity(),
                    R.string.brasarel_2fa_error_no_passcode,
                    Toast.LENGTH_SHORT
            ).show()
            return
        }
        viewModel.loginWithEmailAndPasscode(
                args.email,
                args.password,
                passcode,
                args.deeplink
        )
    }

    /**
     * Both two-factor callbacks on this screen only show the unknown-error toast and do not
     * navigate anywhere.
     */
    override fun setupTFA(data: TwoFAData, deeplink: String?) {
        toast(R.string.error_unknown_error)
    }

    override fun validateTFA(email: String, pass: String, deeplink: String?) {
        toast(R.string.error_unknown_error)
    }

    override val progress: View
        get() = binding.progress

    override fun onReady(savedInstanceState: Bundle?) {
        binding.recoveryActionValidate.setOnClickListener {
            login()
        }
        binding.recoveryActionHelp.setOnClickListener {
            Navigator.sendEmail(
                    requireActivity(),
                    getString(R.string.emails_contacu_us_email)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        requireContext().clipboardManager().addPrimaryClipChangedListener(mClipListener)
    }

    override fun onStop() {
        super.onStop()
        requireContext().clipboardManager().removePrimaryClipChangedListener(mClipListener)
    }
}
