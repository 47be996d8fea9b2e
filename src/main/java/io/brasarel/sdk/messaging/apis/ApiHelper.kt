/*
 * Builds the Gson-based Retrofit stack whose requests carry the app headers taken from the global
 * Brasarel.configuration. HeaderInterceptor and ErrorInterceptor run as application interceptors,
 * and the logger and NoContentInterceptor run as network interceptors. NoContentInterceptor sits
 * innermost, so the logger and ErrorInterceptor already see a rewritten 204.
 */
package io.brasarel.sdk.messaging.apis

import io.kit.base.LOG
import io.brasarel.sdk.GSON
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.net.ErrorInterceptor
import io.brasarel.sdk.net.util.DeferredCallAdapterFactory
import io.brasarel.sdk.v2.domain.usecases.user.GetFcmId
import io.brasarel.sdk.v2.domain.usecases.user.GetUserToken

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiHelper {
    private const val HEADER_APP_ID = "x-brasarel-app-id"
    private const val HEADER_APP_PLATFORM = "x-brasarel-app-platform"
    private const val HEADER_PLATFORM_ANDROID = "android"
    private const val HEADER_ORGANIZATION = "x-brasarel-app-organisation-token"
    private const val HEADER_APP_VERSION = "x-brasarel-app-version"
    private const val HEADER_APP_TOKEN = "x-brasarel-token"
    private const val HEADER_FCM_ID = "x-brasarel-firebase-instance-id"

    private fun Request.Builder.applyHeader(name: String, value: String?) {
        if (name.isBlank() || value.isNullOrBlank()) return
        addHeader(name, value)
    }

    /**
     * The level is fixed at NONE, so this interceptor prints nothing as configured.
     */
    private fun logger(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { message -> LOG.print(message) }
            .apply {
                level = HttpLoggingInterceptor.Level.NONE
            }
    }

    private object NoContentInterceptor: Interceptor {
        /**
         * This is a getter, so each use creates a new body; a ResponseBody can only be read once.
         */
        private val EMPTY_BODY get() = "{}".toResponseBody("application/json".toMediaType())
        /**
         * A 204 comes back as a 200 with body "{}", so the converter gets a JSON object to parse
         * instead of an empty body. Every other status is passed through unchanged.
         */
        override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request().newBuilder().build()).let { r ->
            if(r.code != 204) return r else {
                r.newBuilder()
                    .code(200)
                    .body(EMPTY_BODY)
                    .build()
            }
        }
    }

    private class HeaderInterceptor(
        val token: GetUserToken,
        val fcmId: GetFcmId
    )
        :Interceptor
    {
        // The configuration is read on every request, the platform is always "android", and token
        // and fcmId are invoked each time. Blank values are skipped by applyHeader.
        override fun intercept(chain: Interceptor.Chain): Response =
            chain.request().newBuilder().apply {
                Brasarel.configuration.also { config ->
                    applyHeader(HEADER_APP_ID, config.app_id)
                    applyHeader(HEADER_APP_PLATFORM, HEADER_PLATFORM_ANDROID)
                    applyHeader(HEADER_ORGANIZATION, config.api_org)
                    applyHeader(HEADER_APP_VERSION, config.app_ver)
                    applyHeader(HEADER_APP_TOKEN, token())
                    applyHeader(HEADER_FCM_ID, fcmId())
                }
            }.build().let(chain::proceed)
    }

    /**
     * cache(null) turns off OkHttp response caching.
     */
    fun okHttpClient(token: GetUserToken, fcmId: GetFcmId): OkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(HeaderInterceptor(token, fcmId))
            .addInterceptor(ErrorInterceptor)
            .addNetworkInterceptor(logger())
            .addNetworkInterceptor(NoContentInterceptor)
            .cache(null)
            .build()

    /**
     * The host is read once, when this is called, so later configuration changes do not reach an
     * existing Retrofit. Calls can return Deferred through the call adapter.
     */
    fun retrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl("${Brasarel.configuration.api_host}\\api\\v3\\")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(GSON.instance()))
        .addCallAdapterFactory(DeferredCallAdapterFactory.create())
        .build()
}
