/*
 * Shows the email passed in through the navigation arguments, reads a password and sends both with
 * the optional deeplink to the view model's loginWithEmail when the verify label is tapped.
 * Tapping change email pops back to the previous screen, and the other labels open a contact email
 * or the policy and terms links. A keyboard observer hides the footer labels while the keyboard is
 * open.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.brasarel.app.common.KeyboardObserver
import io.brasarel.app.configs.Emails
import io.brasarel.app.configs.Links
import io.brasarel.app.databinding.FragmentAuthRegisterPasswordBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.app.utils.addOnLinkClickListener

class AuthEmailPasswordFragment :
    BaseAuthFragment<FragmentAuthRegisterPasswordBinding>(FragmentAuthRegisterPasswordBinding::inflate) {

    /**
     * Read lazily from the fragment arguments, so a missing or null userName or userEmail throws
     * IllegalArgumentException on first use, not when the fragment is created.
     */
    private val args by navArgs<AuthEmailPasswordFragmentArgs>()

    /**
     * Gives the base class this layout's progress view.
     */
    override val progress: View get() = binding.progress

    override fun setupTFA(data: TwoFAData, deeplink: String?) {
        throw NotImplementedError()
    }

    override fun validateTFA(email: String, pass: String, deeplink: String?) {
        throw NotImplementedError()
    }

    override fun onReady(savedInstanceState: Bundle?) {
        binding.tvUserEmail.setText(args.userEmail)
        binding.tvChangeEmail.setOnClickListener { findNavController().popBackStack() }
        binding.tvVerify.setOnClickListener { onVerifyClick() }
        binding.tvContactUs.setOnClickListener { requireActivity().intents.composeEmail(Emails.contactUs) }
        // Tags must match exactly; any other tag falls through the when and does nothing.
        binding.tvToSPP.addOnLinkClickListener { _, s ->
            when (s) {
                "link://privacy_policy" -> requireActivity().intents.openUrl(Links.PRIVACY_POLICY)
                "link://terms_of_service" -> requireActivity().intents.openUrl(Links.TERMS_OF_SERVICE)
            }
        }


        // Hide the footer views while the keyboard is shown
        KeyboardObserver(this) { isOpen, _ ->
            binding.tvDidntReceiveEmail.isVisible = !isOpen
            binding.tvContactUs.isVisible = !isOpen
            binding.tvToSPP.isVisible = !isOpen
        }
    }

    /**
     * The email comes from the arguments, not from tvUserEmail, so text in that view is never read
     * back. The password is sent untrimmed, and an empty field is sent as an empty string.
     */
    private fun onVerifyClick() {
        val email = args.userEmail
        val password = binding.etPassword.text.toString()
        viewModel.loginWithEmail(email, password, args.deeplink)
    }

}
