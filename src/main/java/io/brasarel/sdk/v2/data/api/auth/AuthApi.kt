/*
 * Retrofit declarations for form-encoded sign-in, sign-up and push-token calls. The first four
 * sign-in and sign-up calls return an AuthResponse, while the email sign-up and FCM token calls
 * return nothing.
 */
package io.brasarel.sdk.v2.data.api.auth

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {

    @FormUrlEncoded
    @POST("login")
    suspend fun signInWithEmail(@Field("email") email: String, @Field("pwd") password: String)
            : AuthResponse

    @FormUrlEncoded
    @POST("register/facebook")
    suspend fun signUpWithFacebook(@Field("access_token") accessToken: String)
            : AuthResponse

    @FormUrlEncoded
    @POST("register/google")
    suspend fun signUpWithGoogle(@Field("access_token") accessToken: String)
            : AuthResponse

    /**
     * Returns Unit, so any response body is discarded and no token comes back from this call.
     */
    @FormUrlEncoded
    @POST("register/email")
    suspend fun signUpWithEmail(
        @Field("name") name: String,
        @Field("email") email: String
    )

    /**
     * Sends the FCM token together with a device token as two form fields.
     */
    @FormUrlEncoded
    @POST("fcm_token")
    suspend fun updateFcmToken(
        @Field("fcmToken") fcmToken: String,
        @Field("deviceToken") deviceToken: String
    )
}
