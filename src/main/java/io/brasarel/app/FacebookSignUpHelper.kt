/*
 * Runs the Facebook login flow as one suspending call and turns its callback into an FBResult. A
 * caller must forward activity results to onActivityResult, so that the shared callbackManager can
 * hand them to the callback that launchFacebookSignUp registers.
 */
package io.brasarel.app

import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object FacebookSignUpHelper {

    sealed class FBResult {
        class Success(val token: String) : FBResult()
        class Error(val reason: Throwable) : FBResult()
        object Canceled : FBResult()
    }

    /**
     * One callback manager serves the object's whole lifetime and is shared by the login request
     * and the result forwarding.
     */
    private var callbackManager: CallbackManager

    init {
        callbackManager = CallbackManager.Factory.create()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    suspend fun launchFacebookSignUp(fragment: Fragment): FBResult {
        check(FacebookSdk.isInitialized()) { "Facebook sdk not initialized" }

        LoginManager.getInstance().logInWithReadPermissions(fragment, callbackManager, listOf("public_profile", "email"))
        // Disable the transition animation
        fragment.requireActivity().overridePendingTransition(0, 0)

        // Suspends until the registered callback fires: success carries the access token string,
        // while cancel and error become Canceled and Error. Cancelling the coroutine unregisters
        // the callback.
        return suspendCancellableCoroutine {
            it.invokeOnCancellation {
                LoginManager.getInstance().unregisterCallback(callbackManager)
            }

            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    it.resume(FBResult.Success(result.accessToken.token))
                }

                override fun onCancel() {
                    it.resume(FBResult.Canceled)
                }

                override fun onError(error: FacebookException) {
                    it.resume(FBResult.Error(error))
                }
            })
        }
    }
}
