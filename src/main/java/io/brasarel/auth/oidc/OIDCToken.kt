/*
 * Holds the ID token, access token and issuer from a token exchange.
 */
package io.brasarel.auth.oidc

data class OIDCToken(
    val idToken: String,
    val accessToken: String,
    val issuer: String
)
