/*
 * Signs the user in or up and sends them on to the right screen. Each login entry point builds a
 * SignInOld.Method and passes it to processSignIn, which runs the use case on the IO dispatcher,
 * turns failures into toasts or two-factor flows, and on success navigates by deeplink or by
 * channel count. SSO takes two steps: signInWithSSO must run first to store an OIDCClient in
 * client, because handleOIDCResult reuses it to exchange the returned request for tokens. Toasts,
 * navigation and AuthEvent values all go out through the base class, while progress tracks running
 * work.
 */
package io.brasarel.app.ui.auth_2

import android.app.Application
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import androidx.navigation.navOptions
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.auth.oidc.GetOIDCConfigurationUseCase
import io.brasarel.auth.oidc.OIDCClient
import io.brasarel.auth.oidc.OIDCTokenRequest
import io.brasarel.base.arch.BaseAndroidViewModel
import io.brasarel.base.arch.asLiveData
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Auth2FAPasscodeInvalid
import io.brasarel.sdk.Auth2FASetupRequired
import io.brasarel.sdk.AuthPassodeRequired
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.UserBannedException
import io.brasarel.sdk.errors.UserDontHaveAnyChannelsException
import io.brasarel.sdk.v2.common.exceptions.FieldValidationException
import io.brasarel.sdk.v2.domain.usecases.auth.LoadTFAConfig
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import io.brasarel.sdk.v2.domain.usecases.auth.SignUp
import io.brasarel.sdk.v2.domain.usecases.channels.SaveActiveChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.IOException

@Suppress("detekt:TooManyFunctions")
class AuthViewModel(application: Application) :
    BaseAndroidViewModel<AuthEvent>(application), KoinComponent {

    /**
     * Koin's inject() resolves each use case lazily, on first use rather than at construction.
     */
    private val signIn: SignInOld by inject()
    private val signUp: SignUp by inject()
    private val saveActiveChannel: SaveActiveChannel by inject()
    private val loadTFAConfig: LoadTFAConfig by inject()
    private val getOIDCConfiguration: GetOIDCConfigurationUseCase by inject()

    /**
     * Starts false so observers see an idle state before any request runs.
     */
    private val _progress = MutableLiveData(false)
    /**
     * Only signInWithSSO sets this. While it is null, handleOIDCResult stops with a toast.
     */
    private var client: OIDCClient? = null

    val progress: LiveData<Boolean> = _progress.asLiveData()

    /**
     * Used when an email sign-in reports Auth2FASetupRequired. It loads the TFA config for the
     * email, decodes the barcode image and posts SetupTFA with the credentials, so they travel
     * with the setup data. A barcode with no comma is decoded whole, since indexOf gives -1 and
     * inc() turns it into 0.
     */
    private fun handle2FASetup(email: String, pass: String, deeplink: String?) = viewModelScope.launch {
        _progress.value = true

        // On failure, progress is turned off and the coroutine ends. An IOException maps to the
        // no-internet message and anything else to the generic error.
        val config = runCatching { loadTFAConfig(email) }.getOrElse {
            _progress.value = false
            showToast(if (it is IOException) R.string.error_no_internet else R.string.error_unknown_error)
            return@launch
        }

        // The barcode is a data URI; only the base64 part after the comma is decoded
        val image = Base64.decode(config.barcode.substring(config.barcode.indexOf(',').inc()), Base64.DEFAULT)
        val data = TwoFAData(email, pass, config.secret, config.optLink, image)

        postEvent(AuthEvent.SetupTFA(data, deeplink))

        _progress.value = false
    }

    /**
     * Only posts ValidateTFA so the UI can ask for the code. loginWithEmailAndPasscode then signs
     * in again with that code.
     */
    private fun handle2FAVerify(email: String, pass: String, deeplink: String?) {
        postEvent(AuthEvent.ValidateTFA(email, pass, deeplink))
    }

    /**
     * Branches are tried in order and the first matching type wins. Passcode-required and
     * setup-required errors open the two-factor flows only for the Email method. Every other
     * method gets the unknown-credentials toast for those errors.
     */
    private fun handleSignInError(
        method: SignInOld.Method,
        error: Throwable,
        deeplink: String?,
    ) = when (error) {
        is UserDontHaveAnyChannelsException -> {
            showToast(R.string.error_empty_channel_list)
        }
        is FieldValidationException ->
            showToast(R.string.brasarel_error_unknown_credentials)
        is CredentialsUnknownException ->
            showToast(R.string.brasarel_error_unknown_credentials)
        is AuthPassodeRequired -> when (method) {
            is SignInOld.Method.Demo -> showToast(R.string.brasarel_error_unknown_credentials)
            is SignInOld.Method.Email ->
                handle2FAVerify(method.email, method.pass, deeplink)
            is SignInOld.Method.Facebook -> showToast(R.string.brasarel_error_unknown_credentials)
            is SignInOld.Method.Google -> showToast(R.string.brasarel_error_unknown_credentials)
            is SignInOld.Method.MagicLink -> showToast(R.string.brasarel_error_unknown_credentials)
            is SignInOld.Method.OIDC -> showToast(R.string.brasarel_error_unknown_credentials)
        }
        is Auth2FASetupRequired -> when (method) {
            is SignInOld.Method.Demo -> showToast(R.string.brasarel_error_unknown_credentials)
            is SignInOld.Method.Email ->
                handle2FASetup(method.email, method.pass, deeplink)
            is SignInOld.Method.Facebook -> showToast(R.string.brasarel_error_unknown_credentials)
            is SignInOld.Method.Google -> showToast(R.string.brasarel_error_unknown_credentials)
            is SignInOld.Method.MagicLink -> showToast(R.string.brasarel_error_unknown_credentials)
            is SignInOld.Method.OIDC -> showToast(R.string.brasarel_error_unknown_credentials)
        }
        is Auth2FAPasscodeInvalid -> showToast(R.string.error_opt_passcode_invalid)
        is UserBannedException -> showToast(R.string.error_user_banned)
        is IOException -> showToast(R.string.error_no_internet)
        else -> showToast(R.string.brasarel_error_unknown_credentials)
    }

    /**
     * For a validation failure, only the message of the first field error is shown.
     */
    private fun handleSignUpErrors(error: Throwable) = when (error) {
        is FieldValidationException -> showToast(error.errors.first().message)
        is IOException -> showToast(R.string.error_no_internet)
        else -> showToast(R.string.error_unknown_error)
    }

    /**
     * Shared by every sign-in path. Progress is true for the whole call to the use case and false
     * once it returns, whatever the outcome.
     */
    private fun processSignIn(method: SignInOld.Method, deeplink: String?) = viewModelScope.launch {
        _progress.value = true

        // As sign-up, sign-in runs on the IO dispatcher (a user in no channel has Room cleared, which blocks).
        val result = runCatching { withContext(Dispatchers.IO) { signIn(method) } }
        // Success and failure are exclusive, so only one of this line and the block below acts.
        result.exceptionOrNull()?.let { handleSignInError(method, it, deeplink) }

        _progress.value = false

        // The result is destructured into the user and their channel list.
        result.getOrNull()?.let { (user, channels) ->
            Analytics.trackEvent(
                LoginEvent(user.id, false)
            )

            // A non-blank deeplink takes priority over channel count, so two channels plus a
            // deeplink still open the deeplink. With zero channels a toast is shown and navigation
            // stays put. With one channel it is saved as active and main opens. Two or more open
            // the channel list.
            when {
                deeplink.isNotNullOrBlank() ->
                    navigate(Deeplinks.AppLink(deeplink!!, popUpToMain = true))
                channels.isEmpty() ->
                    showToast(R.string.error_empty_channel_list)
                channels.size == 1 -> {
                    saveActiveChannel(channels.first().id)

                    navigate(
                        Deeplinks.Main.Open(),
                        navOptions {
                            // Pops the back stack up to and including main, so the new main screen
                            // replaces any earlier copy.
                            popUpTo(R.id.main) { inclusive = true }
                        }
                    )
                }
                else -> navigate(Deeplinks.SelectChannelsList())
            }
        }
    }

    /**
     * Completes the SSO flow after the browser returns. A null request, a missing client or a
     * failed token exchange each end with the same toast.
     */
    fun handleOIDCResult(request: OIDCTokenRequest?, deeplink: String?) = viewModelScope.launch {
        if (request == null) {
            showToast("Failed to auth with sso")
            return@launch
        }

        // Copies the mutable field into a local so the null check smart-casts it.
        val client = client

        if (client == null) {
            showToast("Failed to auth with sso")
            return@launch
        }

        _progress.value = true

        val result = runCatching { request.requestToken(client) }
        // Progress is turned off here only on failure. On success it stays on, and processSignIn
        // sets it true again and clears it when done.
        result.exceptionOrNull()?.let { _progress.value = false }

        val token = result.getOrNull()

        if (token == null) {
            showToast("Failed to auth with sso")
            return@launch
        }

        // processSignIn launches its own coroutine in viewModelScope, so this one ends right after
        // the call.
        processSignIn(
            SignInOld.Method.OIDC(
                accessToken = token.accessToken,
                idToken = token.idToken,
                issuer = token.issuer,
            ),
            deeplink = deeplink
        )
    }

    /**
     * These three launch methods differ only in name; each just forwards the direction to
     * navigate.
     */
    fun launchEmailLogin(direction: NavDirections) {
        navigate(direction)
    }

    fun launchSSOLogin(direction: NavDirections) {
        navigate(direction)
    }

    fun launchSocialLogin(direction: NavDirections) {
        navigate(direction)
    }

    fun loginDemo(deeplink: String?) {
        processSignIn(SignInOld.Method.Demo("demo@example.com", "DEMO_PASSWORD"), deeplink)
    }

    fun loginWithEmail(email: String, password: String, deeplink: String?) {
        // The email is trimmed here, while loginWithEmailAndPasscode passes it through as given.
        processSignIn(SignInOld.Method.Email(email.trim(), password), deeplink)
    }

    fun loginWithEmailAndPasscode(
        email: String,
        password: String,
        code: String,
        deeplink: String?,
    ) {
        processSignIn(SignInOld.Method.Email(email, password, code), deeplink)
    }

    fun signInWithFacebook(token: String, deeplink: String?) {
        processSignIn(SignInOld.Method.Facebook(token), deeplink)
    }

    fun signInWithGoogle(token: String, deeplink: String?) {
        processSignIn(SignInOld.Method.Google(token), deeplink)
    }

    /**
     * Fetches the OIDC configuration and builds the client. It then posts the auth intent for the
     * UI to start.
     */
    fun signInWithSSO() = viewModelScope.launch {
        val configuration =
            getOIDCConfiguration().getOrNull()

        if (configuration == null) {
            showToast("Failed to fetch configuration")

            return@launch
        }

        val client = OIDCClient(context, configuration)

        // The client is stored before the intent goes out, because the callback later arrives in
        // handleOIDCResult, which reads it.
        this@AuthViewModel.client = client

        val intent = client.makeAuthIntent("com.example.news://login-callback")

        postEvent(AuthEvent.LaunchOIDC(intent))
    }

    /**
     * Returns true only when sign-up succeeds. Failures are already shown as toasts by the time
     * this returns, and progress is not touched.
     */
    suspend fun signUpWithEmail(name: String, email: String): Boolean {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                signUp(SignUp.Method.Email(name, email))
            }
        }
        result.exceptionOrNull()?.let { handleSignUpErrors(it) }

        return result.isSuccess
    }
}
