/*
 * Builds Retrofit service clients for the abuse-reports API, configured with Jackson and a call
 * adapter from the shared sdk. Each call to create or retrofit builds a fresh OkHttpClient and
 * Retrofit instance and shares nothing between them.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

import io.brasarel.config.Configuration
import io.brasarel.sdk.net.ErrorInterceptor
import io.brasarel.sdk.net.util.DeferredCallAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

object ApiFactory {

    private fun client(): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ErrorInterceptor)
            .addInterceptor(logging())
            .build()
    }

    private fun logging(): HttpLoggingInterceptor {
        val result = HttpLoggingInterceptor()
        // At NONE the interceptor passes calls through without logging anything.
        result.level = HttpLoggingInterceptor.Level.NONE
        return result
    }

    fun retrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl("$baseUrl/")
            .client(client())
            .addConverterFactory(JacksonConverterFactory.create(ObjectMapper().registerKotlinModule()))
            .addCallAdapterFactory(DeferredCallAdapterFactory.create())
            .build()
    }

    /**
     * The host is force-unwrapped, so a configuration without an abuse-reports host throws
     * NullPointerException here.
     */
    inline fun <reified T> create(config: Configuration): T = retrofit(config.abuseReports.host!!).create(T::class.java)
}
