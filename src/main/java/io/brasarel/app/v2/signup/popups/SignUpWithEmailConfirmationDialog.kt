/*
 * Confirms an email sign-up: it shows the address passed in through navigation arguments, takes a
 * password, and signs in through the view model. On success it tracks a login event, syncs user
 * data for the active channel and finishes the hosting activity with an OK result. Any failure is
 * logged and shown in a message dialog. setupUI wires all click handlers once the view is created.
 */
package io.brasarel.app.v2.signup.popups

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.common.AppFragment
import io.brasarel.app.configs.Emails
import io.brasarel.app.configs.Links
import io.brasarel.app.databinding.FragmentRegisterConfirmationBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.ui.Alerts
import io.brasarel.app.utils.addOnLinkClickListener
import io.brasarel.app.v2.signup.SignUpViewModel
import io.brasarel.sdk.LOG
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.v2.common.exceptions.FieldValidationException
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpWithEmailConfirmationDialog : AppFragment(R.layout.fragment_register_confirmation) {

    private val args by navArgs<SignUpWithEmailConfirmationDialogArgs>()

    private val binding by viewBinding(FragmentRegisterConfirmationBinding::bind)
    private val vm by viewModel<SignUpViewModel>()


    private fun proceedContactUs() {
        requireActivity().intents.composeEmail(Emails.contactUs)
    }

    /**
     * Starts a coroutine that shows a loader and then runs its steps in order, so the data sync
     * starts only after sign-in has returned a user.
     */
    private fun proceedLogin() = launch {
        val loaderDialog = Alerts.showLoading(this@SignUpWithEmailConfirmationDialog)
        try {
            val userEmail = args.userEmail
            val password = binding.etPassword.text.toString()

            // Only the user from the returned pair is used; its id goes into the login event.
            val (user, _) = vm.signInWithEmail(userEmail, password)

            Analytics.trackEvent(LoginEvent(user.id, false))

            vm.syncUserData(Brasarel.activeChannel)

            // RESULT_OK tells the caller that sign-in and sync both finished without throwing.
            requireActivity().apply {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } catch (e: Exception) {
            LOG.e(this@SignUpWithEmailConfirmationDialog.javaClass.simpleName, "onLoginError", e)
            // Field validation errors show the same unknown-credentials message as
            // CredentialsUnknownException.
            when (e) {
                is NoInternetException -> Alerts.showSimpleMessageDialog(requireActivity(), getString(R.string.error_no_internet))

                is FieldValidationException -> {
                    Alerts.showSimpleMessageDialog(requireActivity(), getString(R.string.brasarel_error_unknown_credentials))
                }

                is CredentialsUnknownException ->
                    Alerts.showSimpleMessageDialog(requireActivity(), getString(R.string.brasarel_error_unknown_credentials))

                else -> Alerts.showSimpleMessageDialog(requireActivity(), R.string.error_unknown_error)
            }
        } finally {
            // The loader is dismissed whether sign-in succeeds or fails.
            loaderDialog.dismiss()
        }
    }

    private fun setupUI() {
        binding.apply {
            tvUserEmail.text = args.userEmail

            // Popping the back stack returns to the previous destination so the email can be
            // changed.
            tvChangeEmail.setOnClickListener { findNavController().popBackStack() }

            tvVerify.setOnClickListener { proceedLogin() }

            tvContactUs.setOnClickListener { proceedContactUs() }

            tvToSPP.addOnLinkClickListener { _, url ->
                if (url == "link://privacy_policy") {
                    requireActivity().intents.openWebPage(Links.PRIVACY_POLICY)
                } else if (url == "link://terms_of_service") {
                    requireActivity().intents.openWebPage(Links.TERMS_OF_SERVICE)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }
}
