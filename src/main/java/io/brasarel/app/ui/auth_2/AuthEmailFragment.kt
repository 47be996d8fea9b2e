/*
 * Drives the email and password sign-in screen. Its buttons call the inherited viewModel's login
 * methods, open links, or start registration by the route the configured auth mode picks. The
 * auth-mode flags first set which footer links are shown. A KeyboardObserver then hides them while
 * the keyboard is up and reapplies the same flags when it goes down. The setupTFA and validateTFA
 * overrides navigate to the two-factor screens, and the deeplink argument travels through every
 * path.
 */
package io.brasarel.app.ui.auth_2

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.brasarel.app.R
import io.brasarel.app.common.KeyboardObserver
import io.brasarel.app.configs.Links
import io.brasarel.app.databinding.FragmentAuthEmailBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.app.utils.addOnLinkClickListener
import io.brasarel.core.config.AppConfiguration

class AuthEmailFragment :
    BaseAuthFragment<FragmentAuthEmailBinding>(FragmentAuthEmailBinding::inflate) {

    /**
     * Null when the caller passed no deeplink. It is forwarded unchanged to demo login, email
     * login, registration and both two-factor screens.
     */
    private val args: AuthEmailFragmentArgs by navArgs()

    /**
     * Hands the base class this layout's progress view through the override.
     */
    override val progress: View
        get() = binding.progress

    private fun forgotPassword() = requireActivity().intents.openUrl(Links.FORGOT_PASSWORD)

    private fun launchRegister(deeplink: String?) {
        // The route depends on the mode. Regular navigates within the app and keeps the deeplink.
        // Enterprise leaves the app through a Custom Tab, for mail or a web sign-up page, and
        // drops the deeplink. SSO, Free and any other Enterprise sign-up mode do nothing. For
        // example, Enterprise with SignUpMode.Url opens the sign-up page in a browser tab.
        when (val authMode = AppConfiguration.authMode) {
            is AppConfiguration.AuthOptions.Regular -> findNavController()
                .navigate(AuthEmailFragmentDirections.authEmailToRegisterEmail(deeplink))
            is AppConfiguration.AuthOptions.SSO -> Unit
            is AppConfiguration.AuthOptions.Free -> Unit
            is AppConfiguration.AuthOptions.Enterprise -> when (authMode.signUpMode) {
                AppConfiguration.AuthOptions.Enterprise.SignUpMode.Email -> {
                    val mailTo =
                        "mailto:" + "" + "?subject=" + "" + "&body=" + ""

                    val intent = CustomTabsIntent.Builder().build()

                    intent.launchUrl(requireContext(), Uri.parse(mailTo))
                }
                AppConfiguration.AuthOptions.Enterprise.SignUpMode.Url -> {
                    CustomTabsIntent.Builder().build().apply {
                        launchUrl(requireContext(), Uri.parse("https://signup.example/start"))
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onReady(savedInstanceState: Bundle?) {
        // Inside the click lambdas below, the implicit it is the clicked View, not the binding, so
        // those lambdas reach other views through binding.
        binding.also {
            it.tvContinueFree.setOnClickListener {
                viewModel.loginDemo(args.deeplink)
            }
            it.tvRegister.setOnClickListener {
                launchRegister(args.deeplink)
            }

            it.loginForgotPassword.setOnClickListener { forgotPassword() }

            it.loginBtn.setOnClickListener {
                viewModel.loginWithEmail(
                    binding.email.text,
                    binding.password.text,
                    args.deeplink
                )
            }

            // Links are matched by exact id string. Any other id is ignored.
            it.tvToSPP.addOnLinkClickListener { _, id ->
                if (id == "link://privacy_policy") {
                    requireActivity().intents.openUrl(Links.PRIVACY_POLICY)
                } else if (id == "link://terms_of_service") {
                    requireActivity().intents.openUrl(Links.TERMS_OF_SERVICE)
                }
            }

            // canRegister drives both the prompt and the register button, so they always appear or
            // vanish together.
            it.tvContinueFree.isVisible =
                AppConfiguration.authMode.hasFreeAccess
            it.tvDontHaveAccount.isVisible = AppConfiguration.authMode.canRegister
            it.tvRegister.isVisible =
                AppConfiguration.authMode.canRegister

            it.tvToSPP.isVisible = true

        }


        // Hide the footer links while the keyboard is shown
        KeyboardObserver(this) { keyboardUp, keyboardHeight ->
            binding.tvContinueFree.isVisible =
                !keyboardUp && AppConfiguration.authMode.hasFreeAccess
            // Each condition is and-ed with the auth-mode flag, so closing the keyboard never
            // shows a link that the configuration hides.
            binding.tvDontHaveAccount.isVisible = !keyboardUp && AppConfiguration.authMode.canRegister
            binding.tvRegister.isVisible = !keyboardUp && AppConfiguration.authMode.canRegister

            // The terms line depends only on the keyboard, matching its unconditional visibility
            // above.
            binding.tvToSPP.isVisible = !keyboardUp
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared-element transitions pair views by transition name, so the logo must carry the
        // same name on the screen it animates with.
        ViewCompat.setTransitionName(binding.logo, "app_logo")
    }


    /**
     * Navigates by destination id with a bundle from the generated args class, carrying the
     * two-factor data and the deeplink.
     */
    override fun setupTFA(data: TwoFAData, deeplink: String?) {
        findNavController().navigate(
            R.id.screen_auth_tfa_setup, AuthTFASetupFragmentArgs(data, deeplink).toBundle()
        )
    }

    /**
     * Passes the entered email, password and deeplink on to the verification screen.
     */
    override fun validateTFA(email: String, pass: String, deeplink: String?) {
        findNavController().navigate(
            R.id.screen_auth_tfa_verify, AuthTFAVerifyFragmentArgs(email, pass, deeplink).toBundle()
        )
    }
}
