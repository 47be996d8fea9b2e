/*
 * Connects the SSO sign-in screen's controls to the shared auth view model. The deeplink received
 * as a navigation argument is passed along to every login path. Build flags decide whether the
 * free/demo option and the credentials option are shown. The two-factor callbacks inherited from
 * the base class only show an unknown-error toast on this screen.
 */
package io.brasarel.app.ui.auth_2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.BuildConfig
import io.brasarel.app.configs.Links
import io.brasarel.app.databinding.FragmentAuthSsoBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.app.utils.addOnLinkClickListener

class AuthSSOFragment : BaseAuthFragment<FragmentAuthSsoBinding>(
  FragmentAuthSsoBinding::inflate
) {
  /**
   * The companion is kept in a field so that actions read as directions.authSsoToLoginEmail(...).
   */
  private val directions = AuthSSOFragmentDirections.Companion
  private val args: AuthSSOFragmentArgs by navArgs()

  override fun onReady(savedInstanceState: Bundle?) {
    binding.optionSso.setOnClickListener { viewModel.signInWithSSO() }
    binding.signInWithCredentials.setOnClickListener {
      viewModel.launchEmailLogin(
        directions.authSsoToLoginEmail(args.deeplink)
      )
    }
    binding.tvContinueFree.setOnClickListener {
      viewModel.loginDemo(args.deeplink)
    }

    // Links embedded in the terms/privacy text use these pseudo-URLs
    binding.tvToSPP.addOnLinkClickListener { _, url ->
      when (url) {
        "link://privacy_policy" ->
          requireActivity().intents.openUrl(Links.PRIVACY_POLICY)
        "link://terms_of_service" ->
          requireActivity().intents.openUrl(Links.TERMS_OF_SERVICE)
      }
    }

    // Listeners are attached in every case; these flags only hide the controls.
    binding.tvContinueFree.isVisible = BuildConfig.AUTH_FREE_ENABLED
    // A single flag drives both the credentials button and its hint, so they always show or hide
    // together.
    val showSignInCredentials = BuildConfig.OIDC_LOGIN_WITH_CREDENTIALS
    binding.signInWithCredentials.isVisible = showSignInCredentials
    binding.signInWithCredentialsHint.isVisible = showSignInCredentials
  }

  override fun setupTFA(data: TwoFAData, deeplink: String?) =
    toast(R.string.error_unknown_error)

  override fun validateTFA(email: String, pass: String, deeplink: String?) =
    toast(R.string.error_unknown_error)

  override val progress: View get() = binding.progress
}
