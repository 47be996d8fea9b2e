package io.brasarel.iam.data.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * In-app messages of the signed-in user, on the "retrofit_jackson" Retrofit.
 */
interface InAppMessageApi {
    /** The next message the user has not completed yet. */
    @GET("/api/v3/iam/incomplete")
    suspend fun getIncompleteInAppMessage(): InAppMessageBean

    /** Marks the message as seen, so it is not sent again. */
    @POST("/api/v3/iam/{id}/complete")
    suspend fun setInAppMessageComplete(@Path("id") id: Long)
}
