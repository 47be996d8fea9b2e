/*
 * Builds the welcome screen of the auth flow by setting up a primary and a secondary button
 * according to the configured auth mode. onReady first hooks up the terms and privacy links, then
 * setupAuthMode picks one setup method per mode, and each sets button text, visibility and click
 * handlers. Clicks go to viewModel, either for a demo login or to navigate to email, social or SSO
 * sign-in, and always pass the deeplink from the navigation arguments. Some modes read and then
 * clear LaunchCounter.isFirstLaunch, so the first tap changes what later taps do. The register
 * button opens an external page through launchEnterpriseRegister.
 */
package io.brasarel.app.ui.auth_2

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import io.kit.base.extentions.setVisible
import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.BuildConfig
import io.brasarel.app.configs.LaunchCounter
import io.brasarel.app.configs.LaunchMode
import io.brasarel.app.configs.Links
import io.brasarel.app.databinding.FragmentAuthWelcomeBinding
import io.brasarel.app.extentions.intents
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.app.utils.addOnLinkClickListener
import io.brasarel.core.config.AppConfiguration

class WelcomeFragment :
    BaseAuthFragment<FragmentAuthWelcomeBinding>(FragmentAuthWelcomeBinding::inflate) {

    /**
     * Holds the deeplink that is passed to every login path on this screen.
     */
    private val args: WelcomeFragmentArgs by navArgs()
    private val directions = WelcomeFragmentDirections

    /**
     * Gives BaseAuthFragment the progress view from this binding.
     */
    override val progress: View
        get() = binding.progress

    override fun onReady(savedInstanceState: Bundle?) {
        setupUI()
        setupAuthMode()
    }

    /**
     * This screen does not handle two-factor setup or validation; both callbacks only show a
     * generic error toast.
     */
    override fun setupTFA(data: TwoFAData, deeplink: String?) {
        toast(R.string.error_unknown_error)
    }

    override fun validateTFA(email: String, pass: String, deeplink: String?) {
        toast(R.string.error_unknown_error)
    }

    /**
     * Reads authMode again instead of taking a parameter; if the mode is not Enterprise, the safe
     * cast yields null and the else branch does nothing. Email mode opens a mailto URI and Url
     * mode opens a fixed web address, both in a Custom Tab.
     */
    private fun launchEnterpriseRegister() {
        when ((AppConfiguration.authMode as? AppConfiguration.AuthOptions.Enterprise)?.signUpMode) {
            AppConfiguration.AuthOptions.Enterprise.SignUpMode.None -> { }
            AppConfiguration.AuthOptions.Enterprise.SignUpMode.Email -> {
                val url = buildString {
                    append("mailto:")
                    append("")
                    append("?subject=")
                    append("")
                    append("&body=")
                    append("")
                }

                CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(url))
            }
            AppConfiguration.AuthOptions.Enterprise.SignUpMode.Url -> {
                val url = "https://signup.example/start"
                CustomTabsIntent.Builder().build().launchUrl(requireContext(), Uri.parse(url))
            }
            else -> { }
        }
    }

    private fun setupAuthMode() {
        // Covers the four AuthOptions subtypes; each branch sets up the same two buttons in its
        // own way.
        when(val it = AppConfiguration.authMode) {
            is AppConfiguration.AuthOptions.Enterprise -> setupModeEnterprise(it.launchMode, it.signUpMode)
            is AppConfiguration.AuthOptions.Free -> setupModeFree()
            is AppConfiguration.AuthOptions.Regular -> setupModeRegular()
            is AppConfiguration.AuthOptions.SSO -> setupModeSSO()
        }
    }

    private fun setupModeEnterprise(
        launchMode: AppConfiguration.AuthOptions.Enterprise.LaunchMode,
        signUpMode: AppConfiguration.AuthOptions.Enterprise.SignUpMode?
    ) {
        // Any other launch mode falls to else and leaves both buttons untouched.
        when (launchMode) {
            AppConfiguration.AuthOptions.Enterprise.LaunchMode.LoginOnly -> setupModeEnterpriseLoginOnly(signUpMode)
            AppConfiguration.AuthOptions.Enterprise.LaunchMode.LoginAndFree -> setupModeEnterpriseLoginAndFree(signUpMode)
            AppConfiguration.AuthOptions.Enterprise.LaunchMode.FreeAndLogin -> setupModeEnterpriseFreeAndLogin(signUpMode)
            else -> { }
        }
    }

    private fun setupModeEnterpriseFreeAndLogin(signUpMode: AppConfiguration.AuthOptions.Enterprise.SignUpMode?) {
        binding.welcomePrimaryAction.apply {
            setText(R.string.action_get_started)
            isVisible = true
            // The flag is read before it is cleared, so the very first tap starts a demo login and
            // every later tap goes to email sign-in.
            setOnClickListener {
                when (LaunchCounter.isFirstLaunch) {
                    true -> viewModel.loginDemo(args.deeplink)
                    false -> viewModel.launchEmailLogin(directions.welcomeToSignInEmail(args.deeplink))
                }

                LaunchCounter.isFirstLaunch = false
            }
        }

        binding.welcomeSecondaryAction.apply {
            setText(R.string.action_register)
            // Visibility is computed once, at setup, so the register button does not appear right
            // after the first tap, only when this setup runs again. Example: on first launch
            // isFirstLaunch is true, so the button is hidden whatever LaunchMode.isSignUpEnabled
            // says.
            setVisible(!LaunchCounter.isFirstLaunch && LaunchMode.isSignUpEnabled)

            setOnClickListener {
                launchEnterpriseRegister()
            }
        }
    }

    private fun setupModeEnterpriseLoginAndFree(
        signUpMode: AppConfiguration.AuthOptions.Enterprise.SignUpMode?
    ) {
        binding.welcomePrimaryAction.apply {
            setText(R.string.action_get_started)
            isVisible = true
            setOnClickListener {
                viewModel.launchEmailLogin(directions.welcomeToSignInEmail(args.deeplink))
            }
        }

        binding.welcomeSecondaryAction.apply {
            setText(R.string.action_register)
            // A null signUpMode is not equal to None, so the button shows;
            // launchEnterpriseRegister then falls to its else branch for null.
            isVisible = signUpMode != AppConfiguration.AuthOptions.Enterprise.SignUpMode.None

            setOnClickListener {
                launchEnterpriseRegister()
            }
        }
    }

    private fun setupModeEnterpriseLoginOnly(
        signUpMode: AppConfiguration.AuthOptions.Enterprise.SignUpMode?
    ) {
        binding.welcomePrimaryAction.apply {
            setText(R.string.action_get_started)
            isVisible = true
            setOnClickListener {
                viewModel.launchEmailLogin(directions.welcomeToSignInEmail(args.deeplink))
            }
        }

        binding.welcomeSecondaryAction.apply {
            setText(R.string.action_register)
            // Same visibility rule as setupModeEnterpriseLoginAndFree.
            isVisible = signUpMode != AppConfiguration.AuthOptions.Enterprise.SignUpMode.None

            setOnClickListener {
                launchEnterpriseRegister()
            }
        }
    }

    /**
     * Only the primary button is set up here; the secondary button keeps whatever state it already
     * has.
     */
    private fun setupModeFree() {
        binding.welcomePrimaryAction.apply {
            setText(R.string.action_get_started)
            isVisible = true
            setOnClickListener {
                viewModel.loginDemo(args.deeplink)
            }
        }
    }

    private fun setupModeRegular() {
        // A local helper, so the launch flag is read when the button is tapped, not when the
        // screen is set up.
        fun launchDemoOrLogin() {
            val isFirstLaunch = LaunchCounter.isFirstLaunch
            // Demo login only on the very first launch when free auth is enabled and set to start
            val oneClickLogin = isFirstLaunch
                    && BuildConfig.AUTH_FREE_ENABLED
                    && BuildConfig.AUTH_FREE_AT_START

            // The two conditions are opposites, so exactly one call runs. Example: on first launch
            // with both build flags true, the demo login runs; if any of the three is false,
            // social sign-in opens.
            if (oneClickLogin) viewModel.loginDemo(args.deeplink)
            if (!oneClickLogin) viewModel.launchSocialLogin(directions.welcomeToSignInSocial(args.deeplink))

            // Cleared after either path, so only the first tap can choose the demo login.
            LaunchCounter.isFirstLaunch = false
        }

        binding.welcomePrimaryAction.apply {
            setText(R.string.action_get_started)
            isVisible = true
            setOnClickListener {
                launchDemoOrLogin()
            }
        }

        binding.welcomeSecondaryAction.apply {
            setText(R.string.action_register)
            setVisible(false)
        }
    }

    private fun setupModeSSO() {
        binding.welcomePrimaryAction.apply {
            setText(R.string.action_get_started)
            isVisible = true
            setOnClickListener {
                // Decided by build configuration alone, with no launch counter, so every tap
                // behaves the same.
                when (BuildConfig.AUTH_FREE_AT_START) {
                    true -> viewModel.loginDemo(args.deeplink)
                    false -> viewModel.launchSSOLogin(directions.welcomeToSignInSso(args.deeplink))
                    else -> { /* Do nothing */ }
                }
            }
        }

        binding.welcomeSecondaryAction.apply {
            setVisible(false)
        }
    }

    private fun setupUI() {
        binding.tvToSPP.addOnLinkClickListener { _, url ->
            when (url) {
                "link://privacy_policy" -> requireActivity().intents.openUrl(Links.PRIVACY_POLICY)
                "link://terms_of_service" -> requireActivity().intents.openUrl(Links.TERMS_OF_SERVICE)
                else -> { /** Do nothing */ }
            }
        }
    }
}
