package io.brasarel.auth.oidc

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import net.openid.appauth.EndSessionResponse

/**
 * Launches the AppAuth end-session intent built by OIDCClient.makeSignOutIntent. The result is the
 * end-session response, or null when the browser flow was cancelled or failed.
 */
class OIDCSignOutContract : ActivityResultContract<Intent, EndSessionResponse?>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): EndSessionResponse? =
        intent?.let { EndSessionResponse.fromIntent(it) }
}
