package io.brasarel.app

import android.app.Activity
import android.hardware.biometrics.BiometricManager.Authenticators
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.CancellationSignal
import io.kit.base.android.prefs
import io.brasarel.app.core.ForegroundWatcher
import io.brasarel.core.config.AppConfiguration
import io.brasarel.sdk.Brasarel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The in-app lock. MainActivity calls [authenticateIfNeeded] on each resume and draws an overlay
 * from [status]; any status other than None blocks the app.
 */
object BiometricHelper {

    sealed class ImAppAuthStatus {
        /** Unlocked: no overlay. */
        object None : ImAppAuthStatus()

        /** The system biometric / device-credential prompt is showing. */
        object Biometric : ImAppAuthStatus()

        /** The e-mail + password form is showing. */
        object Email : ImAppAuthStatus()

        /** The prompt failed or was cancelled: offer the other ways to unlock. */
        data class Options(val showSSO: Boolean, val showEmail: Boolean) : ImAppAuthStatus()
    }

    val status = MutableStateFlow<ImAppAuthStatus>(ImAppAuthStatus.None)

    /** Time in background after which the lock is asked again (the same 3 minutes as content reload). */
    private const val LOCK_AFTER_BACKGROUND_MS = 1000L * 60 * 3

    private var unlockedOnce = false

    /** Set while a lock asked by this helper is open; the overlay may clear it in other ways. */
    private var locked = false

    /**
     * Asks for the lock when a signed-in user has the settings switch on ("settings.bio_auth",
     * default on) and the app is freshly started or was in background for more than 3 minutes.
     * A prompt that is already up, or an overlay waiting for input, is left as it is.
     */
    fun authenticateIfNeeded(activity: Activity) {
        if (status.value != ImAppAuthStatus.None) return
        // The overlay (SSO or e-mail login) set None since the last lock: that was an unlock.
        if (locked) unlocked()
        if (!isNeeded(activity)) return

        locked = true

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            status.value = fallbackOptions()
            return
        }
        status.value = ImAppAuthStatus.Biometric
        val prompt = BiometricPrompt.Builder(activity)
            .setTitle(activity.getString(R.string.app_name))
            .setAllowedAuthenticators(Authenticators.BIOMETRIC_WEAK or Authenticators.DEVICE_CREDENTIAL)
            .build()
        prompt.authenticate(
            CancellationSignal(),
            activity.mainExecutor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {
                    unlocked()
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                    status.value = fallbackOptions()
                }
            }
        )
    }

    private fun isNeeded(activity: Activity): Boolean {
        if (!Brasarel.isLoggedIn()) return false
        if (!activity.prefs("settings").getBoolean("settings.bio_auth", true)) return false
        return !unlockedOnce || ForegroundWatcher.timeInBg > LOCK_AFTER_BACKGROUND_MS
    }

    private fun unlocked() {
        locked = false
        unlockedOnce = true
        ForegroundWatcher.resetTimeInBg()
        status.value = ImAppAuthStatus.None
    }

    /** The ways to unlock offered when the prompt is not used (the e-mail form goes back here). */
    val options: ImAppAuthStatus.Options get() = fallbackOptions()

    private fun fallbackOptions(): ImAppAuthStatus.Options {
        val sso = AppConfiguration.authMode.isSSO()
        return ImAppAuthStatus.Options(
            showSSO = sso,
            showEmail = !sso || BuildConfig.OIDC_LOGIN_WITH_CREDENTIALS
        )
    }
}
