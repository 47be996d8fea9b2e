package io.brasarel.app

import android.Manifest.permission.POST_NOTIFICATIONS
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import io.kit.base.android.map
import io.kit.base.android.stringMap
import io.kit.base.extentions.hideKeyboard
import io.kit.base.extentions.toast
import io.kit.in_app_update.UpdateManagerFactory
import io.brasarel.app.R
import io.brasarel.app.common.AppActivity
import io.brasarel.app.configs.Links
import io.brasarel.app.extentions.intents
import io.brasarel.app.notifications.receivers.NotificationHandler
import io.brasarel.app.ui.biometric.PasscodeEmailLogin
import io.brasarel.app.ui.biometric.PasscodeLoginOptions
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.auth.oidc.OIDCAuthContract
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.v2.domain.repos.UserRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * Hosts the navigation graph and a Compose overlay that runs the passcode re-login flow from the
 * shared BiometricHelper.status value; this activity and the overlay's callbacks both write that
 * value to move between states.
 */
class MainActivity : AppActivity(R.layout.main_activity), PlayerControlProvider {

    /**
     * The player controls are built with this activity as their argument and exposed through
     * PlayerControlProvider.
     */
    override val controls: PlayerControls = PlayerControlsImpl(this)

    /**
     * Resolved lazily by Koin on first access, which happens only inside validateEmail.
     */
    private val userRepository: UserRepository by inject()

    private val viewModel: MainViewModel by viewModels()

    /**
     * Asks for the notification permission only when notifications are currently disabled and the
     * device runs Android 13 or newer, since POST_NOTIFICATIONS is a runtime permission only from
     * that version on.
     */
    private fun checkForNotificationPermissions() {
        // If the as? cast yields null, the comparison with false fails and no request is made.
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (SDK_INT >= VERSION_CODES.N && manager?.areNotificationsEnabled() == false) {
            if (SDK_INT >= VERSION_CODES.TIRAMISU) {
                requestPermissions(arrayOf(POST_NOTIFICATIONS), 10)
            }
        }
    }

    /**
     * Registered as a property so the launcher exists before the activity starts, as
     * registerForActivityResult requires; a null result leaves the status unchanged, so the
     * overlay stays up.
     */
    private val oidcContract = registerForActivityResult(OIDCAuthContract()) {
        it ?: return@registerForActivityResult
        // Any non-null result counts as a successful sign-in and dismisses the overlay.
        BiometricHelper.status.value = BiometricHelper.ImAppAuthStatus.None
    }

    private var overlay: ComposeView? = null

    private fun setupOverlay(content: ComposeView) {
        content.setContent {
            // Reading the shared StateFlow as Compose state makes the overlay recompose whenever
            // any code sets BiometricHelper.status.
            val status by BiometricHelper.status.collectAsState()
            // Every auth state except None dims the screen at half alpha; None leaves the overlay
            // transparent.
            val backgroundColor = when (status) {
                is BiometricHelper.ImAppAuthStatus.Options,
                BiometricHelper.ImAppAuthStatus.Biometric,
                BiometricHelper.ImAppAuthStatus.Email,
                -> Color(0xFF23232E).copy(alpha = 0.5f)

                BiometricHelper.ImAppAuthStatus.None -> Color.Transparent
            }
            val modifier = Modifier
                .background(backgroundColor)
                .fillMaxSize()

            // On a state change, the new panel slides up from the bottom while the old one slides
            // down out of view, each by its own full height.
            AnimatedContent(
                targetState = status,
                modifier = modifier,
                transitionSpec = {
                    slideInVertically { height -> height } togetherWith
                        slideOutVertically { height -> height }
                },
                label = "popup"
            ) { target ->
                when (target) {
                    // The Biometric state shows no panel, only the dimmed background.
                    BiometricHelper.ImAppAuthStatus.Biometric -> {
                    }

                    is BiometricHelper.ImAppAuthStatus.Options -> PasscodeLoginOptions(
                        showSSO = target.showSSO,
                        showEmail = target.showEmail,
                        loginSSO = {
                            lifecycleScope.launch {
                                // If building the OIDC intent fails, a generic error toast is
                                // shown instead of launching the contract.
                                viewModel.oidcIntent().onSuccess {
                                    oidcContract.launch(it)
                                }.onFailure {
                                    toast(R.string.error_unknown_error)
                                }
                            }
                        },
                        loginEmail = {
                            BiometricHelper.status.value = BiometricHelper.ImAppAuthStatus.Email
                        }
                    )

                    // Back returns to BiometricHelper.options rather than None, so the user is
                    // shown the option list again.
                    BiometricHelper.ImAppAuthStatus.Email -> PasscodeEmailLogin(
                        login = this@MainActivity::validateEmail,
                        forgotPassword = { intents.openUrl(Links.FORGOT_PASSWORD) },
                        back = {
                            BiometricHelper.status.value = BiometricHelper.options
                        }
                    )

                    BiometricHelper.ImAppAuthStatus.None -> {}
                }
            }
        }
    }

    private fun validateEmail(email: String, password: String) = lifecycleScope.launch {
        val user = Brasarel.getMe.invoke()

        if (email.isBlank()) {
            toast(R.string.brasarel_error_unknown_credentials)
            return@launch
        }

        // A null user also fails this comparison, so no repository call is made.
        if (user?.email != email) {
            toast(R.string.brasarel_error_unknown_credentials)
            return@launch
        }

        val isValid = userRepository.validateEmail(email, password)
        if (!isValid) {
            toast(R.string.brasarel_error_unknown_credentials)
            return@launch
        }

        // Clearing the status hides the overlay and ends the re-login flow.
        BiometricHelper.status.value = BiometricHelper.ImAppAuthStatus.None
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen must run before super.onCreate, as the splash screen library
        // requires.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // The as? cast gives null when the view is absent or is not a ComposeView, and overlay
        // setup is then skipped.
        overlay = findViewById<View>(R.id.overlay) as? ComposeView
        overlay?.let { setupOverlay(it) }

        checkForNotificationPermissions()
        Log.d("DeepLinksFragment", "MAIN: ${intent.data?.path}")

        // Handles a notification payload on creation; onNewIntent does the same for intents that
        // reach a running instance.
        NotificationHandler.handle(navigation(), intent)

        // Each completed navigation hides the soft keyboard.
        navigation().addOnNavigatedListener { _, _ -> hideKeyboard() }
        navigation().addOnNavigatedListener { d, b ->
            Log.d("MainActivity", "Open = ${d.label}, args=${b?.map}")
        }

        // The update check runs on every creation, including recreation after a configuration
        // change.
        UpdateManagerFactory().create(this).checkForUpdate()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        NotificationHandler.handle(navigation(), intent)
        // A deep link URI, such as the one from launchIntentOnChatList, is then passed straight to
        // the navigation graph.
        intent?.data?.let { navigation().navigate(it) }
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume; BiometricHelper decides whether to prompt.
        BiometricHelper.authenticateIfNeeded(this)
    }

    override fun onStart() {
        super.onStart()
        setupDebugUtils()
    }

    @SuppressLint("RestrictedApi")
    private fun setupDebugUtils() {

    }

    // Logs the whole navigation back stack each time it changes.
    private suspend fun observeBackStack() {
        // collectLatest keeps collecting for as long as the calling coroutine lives, so this
        // function suspends until that scope is cancelled.
        navigation().currentBackStack.collectLatest { backStack ->
            Log.d("APP_NAV", backStack.joinToString("-->") {
                it.destination.debugName(it.arguments)
            })
        }
    }

    /**
     * Builds a short label. Fragment destinations show the simple class name plus their arguments,
     * dialog destinations show the full class name, and other destinations show the text after the
     * last colon in displayName.
     */
    @SuppressLint("RestrictedApi")
    fun NavDestination.debugName(arguments: Bundle?): CharSequence {
        // For example, a.b.HomeFragment with id=5 gives "HomeFragment(id: 5)", while null
        // arguments give "HomeFragment(null)".
        return if (this is FragmentNavigator.Destination) {
            "${className.split(".").last()}(${arguments?.stringMap?.entries?.joinToString { "${it.key}: ${it.value}" }})"
        } else if (this is DialogFragmentNavigator.Destination) {
            className
        } else {
            displayName.split(":").last()
        }
    }

    /**
     * Looks up the NavController hosted in nav_host_fragment on each call rather than storing it.
     */
    internal fun navigation() = Navigation.findNavController(this, R.id.nav_host_fragment)

    companion object {
        fun launchIntent(context: Context) =
            Intent(context, MainActivity::class.java)

        fun launchIntentOnChatList(context: Context) =
            Intent(context, MainActivity::class.java).apply {
                // When the activity is already running, onNewIntent passes this URI data to
                // navigate().
                data = Uri.parse("brasarel://chat_list")
            }

        // Adapts the three-argument destination listener to a two-argument callback that drops the
        // controller.
        private fun NavController.addOnNavigatedListener(callback: (destination: NavDestination, arguments: Bundle?) -> Unit) {
            addOnDestinationChangedListener { _, d, a -> callback(d, a) }
        }
    }
}
