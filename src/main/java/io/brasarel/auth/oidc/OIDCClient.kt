/*
 * Wraps an AppAuth AuthorizationService around the endpoints of an OIDCConfiguration, so sign-in,
 * sign-out and token exchange share one service configuration. The two builders return Intents for
 * the caller to launch, and performTokenRequest turns AppAuth's callback into a suspending call
 * that yields an OIDCToken.
 */
package io.brasarel.auth.oidc

import android.content.Context
import android.content.Intent
import android.net.Uri

import io.brasarel.auth.oidc.api.OIDCConfiguration

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenRequest

class OIDCClient(context: Context, private val config: OIDCConfiguration) {
    private val authService = AuthorizationService(context)

    /**
     * The end-session endpoint set here is the one that makeSignOutIntent's EndSessionRequest
     * targets.
     */
    private val authConfig = AuthorizationServiceConfiguration(
        Uri.parse(config.authorizationEndpoint),  // authorization endpoint
        Uri.parse(config.tokenEndpoint), // token endpoint
        null, // registration endpoint
        Uri.parse(config.endSessionEndpoint)
    )

    /**
     * Builds an authorization-code request with the configured client ID and scopes; max_age=0
     * asks the provider to authenticate the user again on every sign-in instead of reusing an
     * existing session.
     */
    fun makeAuthIntent(callbackUri: String): Intent =
        AuthorizationRequest.Builder(
            authConfig,
            config.clientId,
            ResponseTypeValues.CODE,
            Uri.parse(callbackUri)
        ).setScope(config.scopes)
            .setAdditionalParameters(mapOf("max_age" to "0"))
            .build()
            .let(authService::getAuthorizationRequestIntent)

    /**
     * The ID token hint names the session to end, and the redirect URI is where the browser
     * returns afterwards.
     */
    fun makeSignOutIntent(
        idToken: String,
        callbackUri: String
    ): Intent = EndSessionRequest.Builder(authConfig)
        .setIdTokenHint(idToken)
        .setPostLogoutRedirectUri(Uri.parse(callbackUri))
        .build()
        .let(authService::getEndSessionRequestIntent)

    /**
     * Suspends until AppAuth invokes its callback, which resumes the coroutine once with either a
     * token or an exception.
     */
    suspend fun performTokenRequest(
        request: TokenRequest
    ): OIDCToken = suspendCoroutine {
        authService.performTokenRequest(request) { response, ex ->
            val idToken = response?.idToken
            val accessToken = response?.accessToken
            // The issuer comes from the configuration, not from the response.
            val issuer = config.issuer
            // Success needs both an ID token and an access token; anything less resumes with the
            // reported exception, or an IllegalStateException when none was reported.
            if (idToken != null && accessToken != null) {
                it.resume(
                    OIDCToken(
                        idToken = idToken,
                        accessToken = accessToken,
                        issuer = issuer
                    )
                )
            } else {
                it.resumeWithException(
                    ex ?: IllegalStateException("Token response lacks an ID token or access token")
                )
            }
        }
    }
}
