package io.brasarel.auth.oidc

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import net.openid.appauth.AuthorizationResponse

/**
 * Launches the AppAuth authorization intent built by OIDCClient.makeAuthIntent and turns the
 * redirect into a token exchange request. A cancelled or failed login gives null.
 */
class OIDCAuthContract : ActivityResultContract<Intent, OIDCTokenRequest?>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): OIDCTokenRequest? {
        val response = intent?.let { AuthorizationResponse.fromIntent(it) } ?: return null
        return OIDCTokenRequest(response.createTokenExchangeRequest())
    }
}
