/*
 * Holds one OIDC connection's settings as returned by the connections endpoint, with each JSON key
 * named explicitly through Jackson annotations.
 */
package io.brasarel.auth.oidc.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All nine fields are non-null Strings, and scopes arrives as a single string, not a list.
 */
data class OIDCConfiguration(
    @JsonProperty("name")
    val name: String,
    @JsonProperty("clientId")
    val clientId: String,
    @JsonProperty("scopes")
    val scopes: String,
    @JsonProperty("algorithm")
    val algorithm: String,
    @JsonProperty("audience")
    val audience: String,
    @JsonProperty("authorizationEndpoint")
    val authorizationEndpoint: String,
    @JsonProperty("endSessionEndpoint")
    val endSessionEndpoint: String,
    @JsonProperty("tokenEndpoint")
    val tokenEndpoint: String,
    @JsonProperty("issuer")
    val issuer: String,
)
