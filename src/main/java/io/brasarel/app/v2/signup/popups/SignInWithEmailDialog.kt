/*
 * A sign-in screen that reads an email and password from its layout, signs in through
 * SignUpViewModel, then either restarts MainActivity or finishes its host activity with an OK
 * result. Tapping the email option starts performLogin in the view's lifecycle scope. The loading
 * dialog it shows is kept in the shared dialog field and dismissed on both success and failure.
 * Passcode and two-factor challenges leave the screen by navigating with the typed credentials;
 * the two-factor case first loads its data through LoginViewModel, whose callbacks return to
 * onTwoFactorAuthDataLoaded or onLoginError.
 */
package io.brasarel.app.v2.signup.popups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.extentions.toast
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.common.AppFragment
import io.brasarel.app.configs.Links
import io.brasarel.app.databinding.FragmentSignInBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.app.ui.start.login.LoginViewModel
import io.brasarel.app.utils.addOnLinkClickListener
import io.brasarel.app.v2.signup.SignUpViewModel
import io.brasarel.sdk.LOG
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.v2.common.exceptions.FieldValidationException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInWithEmailDialog : AppFragment(R.layout.fragment_sign_in) {

    private val binding by viewBinding(FragmentSignInBinding::bind)

    private val vm: SignUpViewModel by viewModel()

    private val directions =
        io.brasarel.app.v2.signup.popups.SignInWithEmailDialogDirections

    /**
     * Holds the loading dialog from the latest performLogin, read by the error and navigation
     * callbacks; it is null until a login starts, so the safe-call dismisses do nothing before
     * that.
     */
    private var dialog: DialogFragment? = null

    private val mViewModel: LoginViewModel by viewModels()

    /**
     * Error callback for the two-factor data load. FieldValidationException and
     * CredentialsUnknownException show the same unknown-credentials text. The passcode and
     * two-factor branches dismiss and return early, so the final dismiss covers only the other
     * cases; an unmatched exception shows no message and only closes the dialog.
     */
    private fun onLoginError(throwable: Throwable) {
        LOG.d(this::class.java.simpleName, "loginSelected", throwable)
        when (throwable) {
            is NoInternetException -> {
                Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    getString(R.string.error_no_internet)
                )
            }
            is FieldValidationException -> {
                Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    getString(R.string.brasarel_error_unknown_credentials)
                )
            }
            is io.brasarel.sdk.errors.CredentialsUnknownException -> {
                Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    getString(R.string.brasarel_error_unknown_credentials)
                )
            }
            is io.brasarel.sdk.errors.UserDontHaveAnyChannelsException -> {
                Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    getString(R.string.error_empty_channel_list)
                )
            }
            is io.brasarel.sdk.AuthPassodeRequired -> {
                dialog?.dismiss()
                onPasscodeVerificationRequired()
                return
            }
            is io.brasarel.sdk.Auth2FASetupRequired -> {
                dialog?.dismiss()
                on2FAVerificationRequired()
                return
            }
        }
        dialog?.dismiss()
    }

    /**
     * Reads the fields at navigation time, so the passcode screen receives whatever text they hold
     * now, not necessarily what was submitted.
     */
    private fun onPasscodeVerificationRequired() {
        val email = binding.etEmail.text.toString()
        val pass = binding.etPassword.text.toString()
        val data =
            io.brasarel.app.v2.signup.popups.SignInWithEmailDialogDirections.navigateLoginToPasscode(
                email,
                pass
            )
        findNavController().navigate(data)
    }

    private fun onTwoFactorAuthDataLoaded(data: TwoFAData) {
        dialog?.dismiss()
        findNavController().navigate(directions.navigateLoginToAuth(data))
    }

    /**
     * Copies the credentials onto mViewModel before loading; the outcome arrives only through the
     * two callbacks, not as a return value.
     */
    private fun on2FAVerificationRequired() {
        val email = binding.etEmail.text.toString()
        val pass = binding.etPassword.text.toString()
        mViewModel.email = email
        mViewModel.pass = pass
        mViewModel.loadTwoFactorAuthData(
            email,
            pass,
            ::onTwoFactorAuthDataLoaded,
            ::onLoginError
        )
    }

    private fun performForgotPassword() {
        requireActivity().intents.openWebPage(Links.FORGOT_PASSWORD)
    }

    /**
     * launchWhenResumed suspends the block while the view is not resumed; callers ignore the
     * returned Job.
     */
    private fun performLogin(): Job = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
        // Taken before sign-in so the check after the try can tell whether signing in or syncing
        // switched the active channel.
        val authChannel = Brasarel.getActiveChannel()
        dialog = Alerts.showLoading(this@SignInWithEmailDialog)
        try {
            val email = binding.etEmail.text.toString()
            val pass = binding.etPassword.text.toString()
            // Only the first component of the sign-in result is kept, as user, for the analytics
            // event.
            val (user) = vm.signInWithEmail(
                email,
                pass
            )
            vm.syncUserData(Brasarel.getActiveChannel())
            Analytics.trackEvent(LoginEvent(user.id, false))
            dialog?.dismiss()
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled coroutine does not show an error message or
            // toast.
            if (e is CancellationException) throw e
            LOG.e(this@SignInWithEmailDialog::class.java.simpleName, "onLoginError", e)
            dialog?.dismiss()
            when (e) {
                is NoInternetException -> {
                    Alerts.showSimpleMessageDialog(
                        requireActivity(),
                        getString(R.string.error_no_internet)
                    )
                    // Each branch returns from the coroutine, so the navigation block after the
                    // try runs only when sign-in succeeded.
                    return@launchWhenResumed
                }
                is FieldValidationException -> {
                    Alerts.showSimpleMessageDialog(
                        requireActivity(),
                        getString(R.string.brasarel_error_unknown_credentials)
                    )
                    return@launchWhenResumed
                }
                is io.brasarel.sdk.errors.CredentialsUnknownException -> {
                    Alerts.showSimpleMessageDialog(
                        requireActivity(),
                        getString(R.string.brasarel_error_unknown_credentials)
                    )
                    return@launchWhenResumed
                }
                is io.brasarel.sdk.AuthPassodeRequired -> {
                    dialog?.dismiss()
                    onPasscodeVerificationRequired()
                    return@launchWhenResumed
                }
                is io.brasarel.sdk.Auth2FASetupRequired -> {
                    dialog?.dismiss()
                    on2FAVerificationRequired()
                    return@launchWhenResumed
                }
                else -> {
                    // Any exception not matched above, for example a channel-list error, ends in a
                    // generic toast.
                    toast(R.string.error_unknown_error)
                    return@launchWhenResumed
                }
            }
        }
        when {
            // When the active channel changed, MainActivity is relaunched with CLEAR_TASK and
            // NEW_TASK so the old task is dropped; otherwise the host activity finishes with
            // RESULT_OK so its caller learns the login succeeded.
            authChannel != Brasarel.getActiveChannel() -> {
                startActivity(
                    MainActivity.launchIntent(requireContext())
                        .setFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                )
            }
            else -> {
                requireActivity().apply {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    private fun performRegister() {
        findNavController().navigate(
            directions.openRegistration()
        )
    }

    private fun setupUI() = with(binding) {
        // The continue-free option is hidden on this screen.
        binding.tvContinueFree.visibility = View.GONE
        tvOptionEmail.setOnClickListener { performLogin() }
        tvForgotPassowrd.setOnClickListener { performForgotPassword() }
        tvRegister.setOnClickListener { performRegister() }

        // Only these two link values open pages; any other URL from the text is ignored.
        tvToSPP.addOnLinkClickListener { _, url ->
            when (url) {
                "link://terms_of_service" -> {
                    requireActivity().intents.openWebPage(Links.TERMS_OF_SERVICE)
                }
                "link://privacy_policy" -> {
                    requireActivity().intents.openWebPage(Links.PRIVACY_POLICY)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired here because the view binding needs the created view.
        setupUI()
    }
}
