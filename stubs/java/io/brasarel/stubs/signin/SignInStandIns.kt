// Stand-in for the vendors' sign-in screens (Google sign-in hub, Facebook login activity), which
// need the vendors' servers or device services. Each function answers the screen the real
// library started with the result intent that library reads back, carrying a token that the
// stand-in server's seed (stubs/seed.json: googleToken, facebookToken) knows for a user. The
// libraries themselves stay real. A test hands it back to the activity that started the screen
// (Robolectric: shadowOf(activity).receiveResult(startedIntent, RESULT_OK, thisIntent)).
package io.brasarel.stubs.signin

import android.content.Intent
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import java.util.Date

object SignInStandIns {

    /**
     * What the Google sign-in hub hands back: an account whose ID token is [idToken]
     * (GoogleSignIn.getSignedInAccountFromIntent reads the "googleSignInAccount" extra).
     */
    fun googleSignInResult(idToken: String, email: String? = null): Intent {
        // zaa(id, idToken, email, displayName, givenName, familyName, photoUrl, expiration,
        // obfuscatedIdentifier, grantedScopes): the library's own factory for a signed-in account.
        val account = GoogleSignInAccount.zaa(
            null, idToken, email, null, null, null, null,
            Date().time / 1000 + 3600, email ?: idToken, emptySet()
        )
        return Intent().putExtra("googleSignInAccount", account)
    }

    /**
     * What Facebook's login activity hands back for the request in [started] (the intent that
     * LoginManager started): a successful result with [accessToken].
     */
    fun facebookLoginResult(started: Intent, accessToken: String, userId: String = "stand-in-user"): Intent {
        @Suppress("DEPRECATION")
        val request = started.getBundleExtra("com.facebook.LoginFragment:Request")
            ?.getParcelable<LoginClient.Request>("request")
        val token = AccessToken(
            accessToken,
            request?.applicationId ?: "stand-in-app",
            userId,
            request?.permissions ?: emptySet(),
            null, null, null, null, null, null
        )
        return Intent().putExtra(
            "com.facebook.LoginFragment:Result",
            LoginClient.Result.createTokenResult(request, token)
        )
    }
}
