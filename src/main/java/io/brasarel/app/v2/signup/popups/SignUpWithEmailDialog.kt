/*
 * Validates the name and email typed into the registration form, asks the user to accept the
 * terms, then starts email sign-up on the shared view model and navigates to password confirmation
 * with both values. onViewCreated wires the form's clicks through setupUI. The create-account
 * click runs performRegistration as a coroutine that shows a loader for its whole run and turns
 * failures into message dialogs. A sign-in link navigates to email sign-in, and inline policy
 * links open web pages.
 */
package io.brasarel.app.v2.signup.popups

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.configs.Links
import io.brasarel.app.databinding.FragmentRegisterBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.ui.Alerts
import io.brasarel.app.utils.Validator
import io.brasarel.app.utils.addOnLinkClickListener
import io.brasarel.app.v2.signup.SignUpViewModel
import io.brasarel.app.v2.signup.TermsOfUseDialog
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.v2.common.exceptions.FieldValidationException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SignUpWithEmailDialog : AppFragment(R.layout.fragment_register) {

    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so other screens of the sign-up
     * flow in that activity get the same SignUpViewModel instance.
     */
    private val vm by sharedViewModel<SignUpViewModel>()

    private val directions = SignUpWithEmailDialogDirections

    private val binding by viewBinding(FragmentRegisterBinding::bind)

    private fun performLogin() {
        findNavController().navigate(directions.openSignInWithEmail())
    }

    /**
     * Checks run in order: the name pattern first, then the email format, then the terms. Sign-up
     * is started and navigation done only when all three pass. The loader is dismissed in finally
     * on every path, including when an error is thrown.
     */
    private fun performRegistration() = launch {
        val loader = Alerts.showLoading(this@SignUpWithEmailDialog)
        try {
            val name = binding.etName.text.toString()
            val email = binding.etEmail.text.toString()
            if (!Validator.PATTERN_USER_NAME.matches(name)) {
                Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    getString(R.string.format_error),
                    getString(R.string.format_name_error),
                )
            } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                val openSIWE = TermsOfUseDialog.launch(requireActivity())
                // Any result other than Failure, not only an explicit accept, counts as consent
                // here.
                if (openSIWE != TermsOfUseDialog.Result.Failure) {
                    // Sign-up is requested before navigating, so if this call throws, navigation
                    // is skipped and the catch below handles the error.
                    vm.signUpWithEmail(name, email)
                    findNavController().navigate(
                        directions.openPasswordConfirmation(
                            name, email
                        )
                    )
                } else {
                    Alerts.showSimpleMessageDialog(
                        requireActivity(),
                        R.string.error_accept_terms_of_service_to_proceed
                    )
                    loader.dismiss()
                }
            } else {
                Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    getString(R.string.label_validation_error),
                    getString(R.string.format_email_error)
                )
            }
        } catch (e: Exception) {
            // CancellationException is rethrown so that coroutine cancellation is not shown to the
            // user as an error; finally still dismisses the loader.
            when (e) {
                is CancellationException -> throw e
                is NoInternetException -> Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    getString(R.string.error_no_internet)
                )
                is FieldValidationException -> {
                    // Only the "already_exist" code gets its own message. Other field errors and
                    // other exception types show the exception's message.
                    if (e.errors.any { it.code == "already_exist" }) {
                        Alerts.showSimpleMessageDialog(
                            requireActivity(),
                            R.string.error_email_already_registered
                        )
                    } else {
                        Alerts.showSimpleMessageDialog(
                            requireActivity(),
                            e.localizedMessage ?: e.toString()
                        )
                    }
                }
                else -> Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    e.localizedMessage ?: e.toString()
                )
            }
        } finally {
            loader.dismiss()
        }
    }

    private fun setupUI() {
        binding.tvCreateAccount.setOnClickListener {
            performRegistration()
        }
        binding.tvLogin.setOnClickListener {
            performLogin()
        }
        binding.tvToSPP.addOnLinkClickListener { _, url ->
            if (url == "link://privacy_policy") {
                requireActivity().intents.openWebPage(Links.PRIVACY_POLICY)
            } else if (url == "link://terms_of_service") {
                requireActivity().intents.openWebPage(Links.TERMS_OF_SERVICE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached only once the view exists, because binding reads its views from
        // it.
        setupUI()
    }
}
