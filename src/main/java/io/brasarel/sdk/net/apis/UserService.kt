/*
 * Declares a suspending GET of organisation, deserialized into Config.
 */
package io.brasarel.sdk.net.apis

import io.brasarel.sdk.model.Config
import retrofit2.http.GET

interface UserService {

    @GET("organisation")
    suspend fun getRemoteConfiguration(): Config
}
