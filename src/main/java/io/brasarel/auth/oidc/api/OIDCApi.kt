/*
 * Retrofit call that fetches the list of OIDC single sign-on connections.
 */
package io.brasarel.auth.oidc.api

import retrofit2.http.GET

interface OIDCApi {
    @GET("sso/oidc/connections")
    suspend fun getSsoConfiguration(): List<OIDCConfiguration>
}
