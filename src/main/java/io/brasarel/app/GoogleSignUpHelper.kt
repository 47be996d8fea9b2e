/*
 * Wraps Google sign-in and sign-out as suspending calls. launchGoogleSignUp registers a one-shot
 * activity-result launcher under a fixed key. Its contract builds the sign-in intent and turns the
 * returned intent into a Deferred, and the coroutine resumes with that Deferred and then awaits it
 * to get a GTokenResult. clear signs out through a client built with default options, using the
 * private await bridge from Task to coroutine.
 */
package io.brasarel.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import io.brasarel.sdk.errors.NoInternetException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object GoogleSignUpHelper {
    sealed class GTokenResult {
        class Success(val token: String): GTokenResult()
        class Failure(val reason: Throwable): GTokenResult()
        object Canceled: GTokenResult()
    }

    //Sign out
    suspend fun clear(context: Context) {
        val signInOptions = GoogleSignInOptions.Builder().build()
        val signInClient = GoogleSignIn.getClient(context.applicationContext, signInOptions)
        await(signInClient.signOut())
    }

    /**
     * Resumes with the task's result or throws its exception, whichever listener fires.
     */
    private suspend fun <T> await(task: Task<T>): T {
        return suspendCoroutine {
            task.addOnFailureListener { error -> it.resumeWithException(error) }
            task.addOnSuccessListener(it::resume)
        }
    }

    suspend fun launchGoogleSignUp(fragment: Fragment): GTokenResult {
        val registry = fragment.requireActivity().activityResultRegistry
        // The launcher unregisters itself inside its own callback, so the same key can be
        // registered again on the next call. lateinit lets the callback refer to the launcher
        // before it is assigned.
        return suspendCoroutine<Deferred<GTokenResult>> { continuation ->
            lateinit var launcher: ActivityResultLauncher<Unit>
            launcher = registry.register(
                "google-sign-in",
                GoogleSignUpContract()
            ) { result ->
                launcher.unregister()
                continuation.resume(result)
            }
            launcher.launch(Unit)
        }.await()
    }

    private class GoogleSignUpContract: ActivityResultContract<Unit, Deferred<GTokenResult>>() {
        private lateinit var client: GoogleSignInClient
        override fun createIntent(context: Context, unit: Unit): Intent {
            // Requests an ID token, a server auth code and the email, all tied to the web client
            // ID read from resources.
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestServerAuthCode(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

            client = GoogleSignIn.getClient(context.applicationContext, options)
            return client.signInIntent
        }

        /**
         * Maps the activity result to a GTokenResult. RESULT_OK with an intent waits on the
         * sign-in task. RESULT_CANCELED becomes a NoInternetException failure only when the
         * googleSignInStatus extra is a Status with the NETWORK_ERROR code. Every other case
         * becomes Canceled.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Deferred<GTokenResult> {
            val deferred = CompletableDeferred<GTokenResult>()
            if (resultCode == Activity.RESULT_OK && intent != null) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
                task.addOnCanceledListener {
                    deferred.complete(GTokenResult.Canceled)
                }
                // On success the ID token is taken from the account, since createIntent requested
                // one.
                task.addOnSuccessListener { result ->
                    deferred.complete(GTokenResult.Success(result.idToken!!))
                }
                task.addOnFailureListener { reason ->
                    deferred.complete(GTokenResult.Failure(reason))
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                val extras = intent?.extras
                val errorStatusExtra = extras?.get("googleSignInStatus")
                val errorStatus = if (errorStatusExtra is Status) errorStatusExtra else null

                if (errorStatus != null && errorStatus.statusCode == CommonStatusCodes.NETWORK_ERROR) {
                    deferred.complete(GTokenResult.Failure(NoInternetException()))
                } else {
                    deferred.complete(GTokenResult.Canceled)
                }
            } else {
                deferred.complete(GTokenResult.Canceled)
            }
            return deferred
        }
    }
}
