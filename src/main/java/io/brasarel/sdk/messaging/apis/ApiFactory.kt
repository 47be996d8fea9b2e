/*
 * Builds the JSON mapper, OkHttp client and Retrofit instances used for API calls, all driven by a
 * Configuration passed in by the caller. A caller first gets a client from client(), giving it the
 * configuration plus lambdas for the user token and instance id. It then passes that client and a
 * host to create() or retrofit(). Each request goes through AuthInterceptor, which adds the
 * headers, and then through the logging interceptor. Responses are converted with the shared
 * mapper, which has the Date and Locale deserializers registered.
 */
package io.brasarel.sdk.messaging.apis

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.KotlinModule

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

internal object ApiFactory {

    internal data class Configuration(
        val apiToken: String,
        val appId: String,
        val appPlatform: String,
        val appVersion: String,
        /**
         * api logging level
         */
        val logLevel: Level
    ){
        enum class Level {
            None, Headers, Body
        }
    }

    private val module = SimpleModule().apply {
        addDeserializer(Date::class.java, SafeDateDeserialiser())
        addDeserializer(Locale::class.java, LocaleDeserializer())
    }
    private val kotlinModule = KotlinModule.Builder().build()

    /**
     * Unknown JSON fields are ignored rather than failing deserialization, and enums are written
     * by name() instead of toString().
     */
    val mapper = ObjectMapper()
        .registerModule(module)
        .registerModule(kotlinModule)
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        .configure(SerializationFeature.WRITE_ENUMS_USING_TO_STRING, false)


    /**
     * Returns the builder so calls can be chained. A blank name or a null or blank value adds
     * nothing; for example, if token() returns an empty string, the token header is omitted.
     */
    fun Request.Builder.applyHeader(
        name:String, value: String?
    ): Request.Builder {
        if(name.isBlank() || value.isNullOrBlank()) return this
        addHeader(name, value)
        return this
    }


    /**
     * Adds the app's headers (as ApiHelper does) to every request: token and instance id are read
     * per request, blank values are left out.
     */
    private class AuthInterceptor(
        private val config: Configuration,
        private val token: () -> String,
        private val instanceId: () -> String
    ) : Interceptor {
        /**
         * addHeader appends, so a header with the same name that is already on the incoming
         * request stays next to the added one.
         */
        override fun intercept(chain: Interceptor.Chain): Response =
            chain.request().newBuilder()
                .applyHeader("x-brasarel-app-id", config.appId)
                .applyHeader("x-brasarel-app-platform", config.appPlatform)
                .applyHeader("x-brasarel-app-organisation-token", config.apiToken)
                .applyHeader("x-brasarel-app-version", config.appVersion)
                .applyHeader("x-brasarel-token", token())
                .applyHeader("x-brasarel-firebase-instance-id", instanceId())
                .build()
                .let(chain::proceed)
    }

    fun client(
        config: Configuration,
        token: () -> String,
        instanceId: () -> String
    ): OkHttpClient {

        // Log lines go to standard output, and the configured level decides how much of each
        // exchange is printed.
        val logging = HttpLoggingInterceptor{ message -> println(message) }
        logging.level = when(config.logLevel){
            Configuration.Level.None -> HttpLoggingInterceptor.Level.NONE
            Configuration.Level.Headers -> HttpLoggingInterceptor.Level.HEADERS
            Configuration.Level.Body -> HttpLoggingInterceptor.Level.BODY
        }

        // The auth interceptor is added as an application interceptor and logging as a network
        // interceptor. Application interceptors run first, so the logged request already carries
        // the added headers.
        return OkHttpClient
            .Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor(config, token, instanceId))
            .addNetworkInterceptor(logging)
            .build()
    }

    /**
     * Being inline and reified makes T::class.java available. Each call builds a new Retrofit
     * instance and returns the service proxy for T.
     */
    internal inline fun <reified T> create(
        host: String,
        client: OkHttpClient
    ): T {
        return Retrofit.Builder()
            .baseUrl("${host}\\api\\v3\\")
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .build()
            .create(T::class.java)
    }

    /**
     * Same setup as create(), but returns the Retrofit instance so the caller can create services
     * later.
     */
    fun retrofit(
        host: String,
        client: OkHttpClient
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl("${host}\\api\\v3\\")
            .client(client)
            .addConverterFactory(JacksonConverterFactory.create(mapper))
            .build()
    }

    private class SafeDateDeserialiser : JsonDeserializer<Date>() {

        companion object {
            /**
             * SimpleDateFormat is not thread-safe and this single instance is shared by every
             * deserializer, so parsing is synchronized on it.
             */
            val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        }

        override fun deserialize(jp: JsonParser, ctx: DeserializationContext): Date {
            return try {
                // A trailing "Z" is rewritten so the Z pattern can read it, for example ".123Z"
                // becomes ".123+0000". Any failure, including a null parse result caught through
                // !!, yields Date(0).
                synchronized(dateTimeFormat) { dateTimeFormat.parse(jp.text.replace("Z", "+0000"))!! }
            }catch (ex: Exception){
                Date(0)
            }
        }

    }

    private class LocaleDeserializer : JsonDeserializer<Locale>() {

        override fun deserialize(p: JsonParser?, ctxt: DeserializationContext?): Locale? {
            // A null parser returns null; otherwise the text is read as a language tag, so "en-GB"
            // gives language en and country GB.
            return Locale.forLanguageTag(p?.text ?: return null)
        }

    }

}
