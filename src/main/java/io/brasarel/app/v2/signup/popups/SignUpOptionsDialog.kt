/*
 * Presents the sign-up choices and routes each tap either to navigation (email registration, email
 * sign-in) or to a coroutine that logs in through Facebook or Google. Both social flows follow the
 * same order: show a loading dialog, require terms acceptance, obtain a provider token, sign in
 * through the shared view model, sync user data for the active channel, record a login event, then
 * finish the host activity with RESULT_OK. Any exception along the way reaches one handler that
 * picks the toast text. The Facebook flow depends on onActivityResult passing results on to its
 * helper.
 */
package io.brasarel.app.v2.signup.popups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.extentions.toast
import io.brasarel.app.FacebookSignUpHelper
import io.brasarel.app.GoogleSignUpHelper
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.common.AppFragment
import io.brasarel.app.configs.AuthMode
import io.brasarel.app.databinding.DialogSignUpOptionsBinding
import io.brasarel.app.ui.Alerts
import io.brasarel.app.v2.signup.SignUpViewModel
import io.brasarel.app.v2.signup.TermsOfUseDialog
import io.brasarel.sdk.LOG
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.errors.NoInternetException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SignUpOptionsDialog : AppFragment(R.layout.dialog_sign_up_options) {

    private val binding by viewBinding(DialogSignUpOptionsBinding::bind)
    private val directions = SignUpOptionsDialogDirections
    private val vm by viewModels<SignUpViewModel>()

    /**
     * Fixed to Regular here, so its facebookSignIn and googleSignIn flags alone decide in setupUI
     * whether the two social options are shown.
     */
    private val authMode = AuthMode.Regular

    /**
     * Runs only after a provider sign-in has succeeded, and before analytics and finishing, so a
     * sync failure skips both and is reported by handleSignInError.
     */
    private suspend fun syncData() {
        vm.syncUserData(Brasarel.activeChannel)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Facebook helper receives activity results only through this forwarding, after the
        // base class has handled them.
        FacebookSignUpHelper.onActivityResult(requestCode, resultCode, data)
    }

    private fun doLoginWithFacebook(): Job = launch {
        val loadingDialog = Alerts.showLoading(this@SignUpOptionsDialog, false)
        try {

            // Suspends until the terms dialog answers; on Failure the flow stops before any
            // provider screen opens.
            val answerOfTOS = TermsOfUseDialog.launch(requireActivity())
            if (answerOfTOS == TermsOfUseDialog.Result.Failure) {
                loadingDialog.dismiss()
                Alerts.showSimpleMessageDialog(requireActivity(), R.string.error_accept_terms_of_service_to_proceed)
                return@launch
            }

            when (val result = FacebookSignUpHelper.launchFacebookSignUp(this@SignUpOptionsDialog)) {
                is FacebookSignUpHelper.FBResult.Success -> {
                    // Only the first component is used, and only for its id in the login event.
                    val (loginResult, _) = vm.signInWithFacebook(result.token)

                    this@SignUpOptionsDialog.syncData()

                    Analytics.trackEvent(LoginEvent(
                        userId = loginResult.id,
                        demo = false
                    ))
                    // Finishing with RESULT_OK ends the whole host activity, not just this
                    // fragment, and reports success to whatever started it for a result.
                    requireActivity().apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                is FacebookSignUpHelper.FBResult.Error -> {
                    // Provider-reported errors are logged and shown with the generic message here,
                    // without passing through handleSignInError.
                    LOG.e(reason = result.reason)
                    toast(R.string.error_unknown_error)
                }
                // A cancel shows nothing, but the finally block still dismisses the loading
                // dialog.
                FacebookSignUpHelper.FBResult.Canceled -> {
                    // the user cancelled, nothing to report
                }
            }
        } catch (ex: Exception) {
            // Catches exceptions from the terms dialog, the provider helper, sign-in, sync and
            // analytics alike.
            handleSignInError(ex)
        } finally {
            loadingDialog.dismiss()
        }
    }

    /**
     * Same sequence as the Facebook flow, with Google's Failure result in place of Error.
     */
    private fun doLoginWithGoogle(): Job = launch {
        val loadingDialog = Alerts.showLoading(this@SignUpOptionsDialog, false)
        try {
            val answerOfTOS = TermsOfUseDialog.launch(requireActivity())
            if (answerOfTOS == TermsOfUseDialog.Result.Failure) {
                loadingDialog.dismiss()
                Alerts.showSimpleMessageDialog(requireActivity(), R.string.error_accept_terms_of_service_to_proceed)
                return@launch
            }

            when (val result = GoogleSignUpHelper.launchGoogleSignUp(this@SignUpOptionsDialog)) {
                is GoogleSignUpHelper.GTokenResult.Success -> {
                    // The first component supplies the id recorded in the login event.
                    val (user, _) = vm.signInWithGoogle(result.token)

                    this@SignUpOptionsDialog.syncData()

                    Analytics.trackEvent(LoginEvent(
                        userId = user.id,
                        demo = false
                    ))

                    requireActivity().apply {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
                is GoogleSignUpHelper.GTokenResult.Failure -> {
                    LOG.e(reason = result.reason)
                    toast(R.string.error_unknown_error)
                }
                GoogleSignUpHelper.GTokenResult.Canceled -> {
                    // the user cancelled, nothing to report
                }
            }
        } catch (ex: Exception) {
            handleSignInError(ex)
        } finally {
            loadingDialog.dismiss()
        }
    }

    private fun doRegister() {
        findNavController().navigate(directions.openRegistration())
    }

    /**
     * Logs every exception, then shows the no-internet message only for NoInternetException and
     * the generic error for all other exceptions.
     */
    private fun handleSignInError(ex: Exception) {
        LOG.e(this.javaClass.simpleName, "onLoginError", ex)

        if (ex is NoInternetException) {
            toast(R.string.error_no_internet)
        } else {
            toast(R.string.error_unknown_error)
        }
    }

    private fun setupUI() {
        binding.apply {
            tvLogin.setOnClickListener {
                goToLogin()
            }

            tvOptionRegister.setOnClickListener {
                doRegister()
            }
            tvOptionFacebook.setOnClickListener {
                doLoginWithFacebook()
            }
            tvOptionGoogle.setOnClickListener {
                doLoginWithGoogle()
            }
            // Click listeners are attached before visibility is set, so a GONE option keeps its
            // listener but cannot be tapped.
            tvOptionFacebook.apply {
                visibility = if (authMode.facebookSignIn) View.VISIBLE else View.GONE
            }
            tvOptionGoogle.apply {
                visibility = if (authMode.googleSignIn) View.VISIBLE else View.GONE
            }
        }
    }

    private fun goToLogin() {
        findNavController().navigate(directions.openSignInWithEmail())
    }


    /**
     * The UI setup waits until the view exists because the binding delegate binds to this
     * fragment's view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }
}
