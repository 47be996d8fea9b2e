/*
 * Runs the email sign-up screen: it checks the typed name and email, then inside one coroutine
 * hides the keyboard, waits one second, asks for acceptance of the terms, and calls the view model
 * to sign up. When sign-up succeeds it moves to the password step with the name, the email and the
 * incoming deeplink. The login link passes the same deeplink to the email login route, so a
 * deeplink received here is never dropped by either path. A keyboard observer hides the footer
 * views while the keyboard is open.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.brasarel.app.R
import io.brasarel.app.common.KeyboardObserver
import io.brasarel.app.configs.Links
import io.brasarel.app.databinding.FragmentAuthEmailRegisterBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.app.utils.Validator
import io.brasarel.app.utils.addOnLinkClickListener
import io.brasarel.app.utils.android.hideKeyboard
import io.brasarel.app.v2.signup.TermsOfUseDialog
import io.brasarel.base.utils.launch
import io.kit.base.extentions.toast
import kotlinx.coroutines.delay

internal class AuthEmailRegisterFragment : BaseAuthFragment<FragmentAuthEmailRegisterBinding>(FragmentAuthEmailRegisterBinding::inflate) {

    private val directions = AuthEmailRegisterFragmentDirections
    private val args: AuthEmailRegisterFragmentArgs by navArgs()

    /**
     * A getter, not a stored value, so each read returns the progress view from the binding as it
     * is at that moment.
     */
    override val progress: View get() = binding.progress

    override fun onReady(savedInstanceState: Bundle?) {
        binding.tvCreateAccount.setOnClickListener { createAccountSelected() }
        binding.tvLogin.setOnClickListener { loginSelected() }
        binding.tvToSPP.run {
            // Links in the terms text are matched by their exact URL string; any other URL matches
            // no branch and is ignored.
            addOnLinkClickListener { _, url ->
                when (url) {
                    "link://privacy_policy" -> requireActivity().intents.openUrl(Links.PRIVACY_POLICY)
                    "link://terms_of_service" -> requireActivity().intents.openUrl(Links.TERMS_OF_SERVICE)
                }
            }
        }
        // Hide the footer views while the keyboard is open
        KeyboardObserver(this) { isOpen, _ ->
            binding.tvAlreadyHaveAccount.isVisible = isOpen.not()
            binding.tvLogin.isVisible = isOpen.not()
            binding.tvToSPP.isVisible = isOpen.not()
        }
    }

    /**
     * Both fields are trimmed before checking, so padding spaces never cause a rejection. The name
     * is checked first, so when both fields are bad only the name error dialog appears.
     */
    private fun createAccountSelected() {
        val name = binding.etName.text.toString().trim()
        val email = binding.etEmail.text.toString().trim()
        if (!Validator.PATTERN_USER_NAME.matches(name)) {
            Alerts.showSimpleMessageDialog(
                requireActivity(),
                getString(R.string.format_error),
                getString(R.string.format_name_error)
            )
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Alerts.showSimpleMessageDialog(
                requireActivity(),
                getString(R.string.label_validation_error),
                getString(R.string.format_email_error)
            )
        } else {
            // Reached only when both checks pass, and it gets the trimmed values.
            processRegistration(name, email)
        }
    }

    private fun loginSelected() {
        // The deeplink is handed on, so switching to login does not lose it.
        viewModel.launchEmailLogin(directions.authEmailRegisterToEmailLogin(args.deeplink))
    }

    private fun processRegistration(name: String, email: String) {
        launch {
            requireActivity().hideKeyboard(requireView())
            delay(1000)
            val termsAccepted = TermsOfUseDialog.launch(requireActivity())
            // Only Failure stops the flow; any other result goes on to sign-up.
            if (termsAccepted == TermsOfUseDialog.Result.Failure) {
                Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    R.string.error_accept_terms_of_service_to_proceed
                )
            } else {
                val signedUp = viewModel.signUpWithEmail(name, email)
                // If signUpWithEmail returns false, nothing happens here and the user stays on
                // this screen.
                if (signedUp) {
                    findNavController().navigate(
                        directions.authEmailRegisterToPassword(name, email, args.deeplink)
                    )
                }
            }
        }
    }

    override fun setupTFA(data: TwoFAData, deeplink: String?) {
        toast(R.string.error_unknown_error)
    }

    override fun validateTFA(email: String, pass: String, deeplink: String?) {
        toast(R.string.error_unknown_error)
    }
}
