/*
 * Holds an AppAuth TokenRequest until an OIDCClient is supplied to send it.
 */
package io.brasarel.auth.oidc

import net.openid.appauth.TokenRequest

data class OIDCTokenRequest(private val request: TokenRequest) {
    suspend fun requestToken(client: OIDCClient) = client.performTokenRequest(request)
}
