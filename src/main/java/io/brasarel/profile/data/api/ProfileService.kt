package io.brasarel.profile.data.api

import retrofit2.Response
import retrofit2.http.POST

/**
 * Profile calls of the REST server, on the app's default (token-carrying) Retrofit.
 */
interface ProfileService {
    /**
     * Deactivates the signed-in user's account; the server ends every session of that user.
     */
    @POST("user/deactivate")
    suspend fun deactivateAccount(): Response<Unit>
}
