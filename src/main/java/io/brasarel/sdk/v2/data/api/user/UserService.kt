/*
 * Declares the user HTTP endpoints that UserApi calls, as a Retrofit interface with suspend
 * methods. Paths are relative and resolve against the base URL of whatever Retrofit instance
 * builds this service. The form-encoded methods send their @Field arguments as a form body, and
 * Retrofit leaves out any field or query argument passed as null. Methods with no return type read
 * no response body.
 */
package io.brasarel.sdk.v2.data.api.user

import com.google.gson.JsonObject

import io.brasarel.sdk.net.response.PagingResponse
import io.brasarel.sdk.v2.data.api.user.beans.AuthResponseImpl
import io.brasarel.sdk.v2.data.api.user.beans.AuthSetupBean
import io.brasarel.sdk.v2.data.api.user.beans.UserBeanImpl

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {

  @GET("me")
  suspend fun getMe() : UserBeanImpl

  @GET("user/{id}")
  suspend fun getUserById(@Path("id") id: Long): UserBeanImpl

  /**
   * The Kotlin parameter is named `login`, but it is sent as the form field "email".
   */
  @FormUrlEncoded
  @POST("2fa")
  suspend fun loadTFAConfig(@Field("email") login: String?): AuthSetupBean

  /**
   * The query string carries the search text and the paging offset, which defaults to 0.
   */
  @GET("organisation/users")
  suspend fun searchUsers(@Query("search") search: String?, @Query("offset") offset: Int = 0): PagingResponse<UserBeanImpl>

  /**
   * The empty deprecation message gives callers no replacement; the password goes out under the
   * field name "pwd".
   */
  @Deprecated("")
  @FormUrlEncoded
  @POST("login")
  suspend fun signInWithEmail(@Field("email") email: String?, @Field("pwd") password: String?, @Field("otp") otp: String?): AuthResponseImpl

  @FormUrlEncoded
  @POST("register/email")
  suspend fun signUpWithEmail(@Field("name") name: String?, @Field("email") email: String?)

  @FormUrlEncoded
  @POST("register/facebook")
  suspend fun signUpWithFacebook(@Field("access_token") accessToken: String?): AuthResponseImpl

  @FormUrlEncoded
  @POST("register/google")
  suspend fun signUpWithGoogle(@Field("access_token") accessToken: String?): AuthResponseImpl

  @FormUrlEncoded
  @POST("login/magic-link")
  suspend fun signUpWithMagicLink(@Field("token") token: String?): AuthResponseImpl

  /**
   * The wire field names are "issuer" and "accessToken", so the `idToken` argument is sent as
   * "issuer".
   */
  @FormUrlEncoded
  @POST("sso/oidc/login")
  suspend fun signUpWithOIDC(@Field("issuer") idToken: String?, @Field("accessToken") accessToken: String?): AuthResponseImpl

  @FormUrlEncoded
  @POST("fcm_token")
  suspend fun updateFcmToken(@Field("fcmToken") fcmToken: String?, @Field("deviceToken") deviceToken: String?)

  /**
   * The JsonObject goes out as the raw request body, so its keys must already match what the
   * server expects.
   */
  @PUT("user/profile")
  suspend fun updateUserProfile(@Body profile: JsonObject?) : UserBeanImpl
}
