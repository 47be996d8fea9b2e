/*
 * Declares the Retrofit form-encoded POST endpoints. Four of them sign in by password, social
 * access token or magic-link token and return an AuthBean, and one registers the push token for a
 * device.
 */
package io.brasarel.sdk.data.api.auth

import io.brasarel.sdk.data.api.beans.AuthBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthAPI {

    /**
     * Retrofit leaves out a form field whose value is null, so a null otp sends no otp field.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun signInWithEmail(@Field("email") email: String, @Field("pwd") password: String, @Field("otp") otp: String?): AuthBean

    @FormUrlEncoded
    @POST("register/facebook")
    suspend fun signInWithFacebook(@Field("access_token") accessToken: String) : AuthBean

    @FormUrlEncoded
    @POST("register/google")
    suspend fun signInWithGoogle(@Field("access_token") accessToken: String): AuthBean

    @FormUrlEncoded
    @POST("login/magic-link")
    suspend fun signInWithMagicLink(@Field("token") token: String) : AuthBean

    @FormUrlEncoded
    @POST("fcm_token")
    suspend fun updateFcmToken(@Field("fcmToken") fcmToken: String, @Field("deviceToken") deviceToken: String)
}
