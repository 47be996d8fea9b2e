/*
 * Groups authorization and token endpoints, client ID and login callback URI, each with an
 * overridable default.
 */
package io.brasarel.auth.oidc

data class OIDCConfig(
    val authEndpoint: String = "https://auth.example/oauth2/authorize",
    val tokenEndpoint: String = "https://auth.example/oauth2/token",
    val clientId: String = "YOUR_CLIENT_ID",
    val loginCallback: String = "com.example.app://login-callback",
)
