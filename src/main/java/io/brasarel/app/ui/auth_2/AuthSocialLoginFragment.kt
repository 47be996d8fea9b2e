/*
 * Social sign-in screen that shows the Facebook, Google and free-access options allowed by
 * AuthMode.Regular. A Facebook or Google tap first asks the user to accept the terms in a dialog,
 * and only then starts that provider's sign-in. A successful sign-in passes the provider token to
 * the shared viewModel. The email login, demo login and both social paths all forward the deeplink
 * from the navigation arguments.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import io.kit.base.extentions.toast
import io.brasarel.app.FacebookSignUpHelper
import io.brasarel.app.FacebookSignUpHelper.FBResult
import io.brasarel.app.GoogleSignUpHelper
import io.brasarel.app.GoogleSignUpHelper.GTokenResult
import io.brasarel.app.R
import io.brasarel.app.configs.AuthMode
import io.brasarel.app.configs.Links
import io.brasarel.app.databinding.FragmentAuthSocialBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.app.utils.addOnLinkClickListener
import io.brasarel.app.v2.signup.TermsOfUseDialog
import io.brasarel.base.utils.launch

class AuthSocialLoginFragment : BaseAuthFragment<FragmentAuthSocialBinding>(
    FragmentAuthSocialBinding::inflate,
) {

    /**
     * Holds the companion object itself, so calls read as directions.authSocialToLoginEmail.
     */
    private val directions = AuthSocialLoginFragmentDirections
    /**
     * navArgs reads the fragment's arguments lazily, on the first access to args.
     */
    private val args: AuthSocialLoginFragmentArgs by navArgs()

    /**
     * This fixed mode decides in onReady which options are shown.
     */
    private val options = AuthMode.Regular

    /**
     * The terms dialog comes first. If the user refuses, an alert is shown and the provider
     * sign-in never starts. A cancel ends silently, an error shows a generic toast, and a success
     * sends the token on.
     */
    private fun onOptionFacebookSelected() {
        launch {
            val result = TermsOfUseDialog.launch(requireActivity())
            if (result == TermsOfUseDialog.Result.Failure) {
                Alerts.showSimpleMessageDialog(requireActivity(), R.string.error_accept_terms_of_service_to_proceed)
                return@launch
            }

            when (val result = FacebookSignUpHelper.launchFacebookSignUp(this@AuthSocialLoginFragment)) {
                FBResult.Canceled -> return@launch
                is FBResult.Error -> toast(R.string.error_unknown_error)
                is FBResult.Success -> viewModel.signInWithFacebook(
                    result.token,
                    args.deeplink,
                )
            }
        }
    }

    /**
     * Follows the same order and outcomes as the Facebook path, using the Google helper.
     */
    private fun onOptionGoogleSelected() {
        launch {
            val result = TermsOfUseDialog.launch(requireActivity())
            if (result == TermsOfUseDialog.Result.Failure) {
                Alerts.showSimpleMessageDialog(requireActivity(), R.string.error_accept_terms_of_service_to_proceed)
                return@launch
            }

            when (val result = GoogleSignUpHelper.launchGoogleSignUp(this@AuthSocialLoginFragment)) {
                GTokenResult.Canceled -> return@launch
                is GTokenResult.Failure -> toast(R.string.error_unknown_error)
                is GTokenResult.Success -> viewModel.signInWithGoogle(
                    result.token,
                    args.deeplink,
                )
            }
        }
    }

    override val progress: View get() = binding.progress

    override fun onReady(savedInstanceState: Bundle?) {
        binding.run {
            tvOptionFacebook.isVisible = options.facebookSignIn
            tvOptionGoogle.isVisible = options.googleSignIn
            // isInvisible keeps the view's layout space. Comparing with true means a null
            // freeAccess hides the option just like false.
            tvContinueFree.isInvisible = options.freeAccess != true

            // Only these two exact href strings open a URL. Any other link tap is ignored.
            tvToSPP.addOnLinkClickListener { _, href ->
                if (href == "link://privacy_policy") requireActivity().run {
                    intents.openUrl(Links.PRIVACY_POLICY)
                } else if (href == "link://terms_of_service") requireActivity().run {
                    intents.openUrl(Links.TERMS_OF_SERVICE)
                }
            }

            tvOptionEmail.setOnClickListener {
                // The email option does nothing on this screen.
            }
            tvOptionFacebook.setOnClickListener { onOptionFacebookSelected() }
            tvOptionGoogle.setOnClickListener { onOptionGoogleSelected() }
            tvLogin.setOnClickListener {
                // Email login is routed through the viewModel with a prepared direction, so the
                // deeplink goes along with it.
                viewModel.launchEmailLogin(directions.authSocialToLoginEmail(args.deeplink))
            }
            tvContinueFree.setOnClickListener {
                // Demo access still forwards the deeplink, just as a full sign-in does.
                viewModel.loginDemo(args.deeplink)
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
