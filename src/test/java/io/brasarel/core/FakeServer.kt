/*
 * Serves every call made through its Retrofit from memory. The interceptor records each request
 * and answers it with a 200 and the fixed JSON, so tests can assert both the decoded result and
 * what was sent.
 */
package io.brasarel.core

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** Answers every call with [json] and keeps the requests, so no network is used. */
class FakeServer(private val json: String) : Interceptor {
    /**
     * Requests are kept in arrival order; tests read them with single() when exactly one call is
     * expected.
     */
    val requests = mutableListOf<Request>()

    override fun intercept(chain: Interceptor.Chain): Response {
        // chain.proceed is never called, so no request goes past this interceptor.
        requests += chain.request()
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK")
            .body(json.toResponseBody("application/json".toMediaType()))
            .build()
    }

    /**
     * Copies the body into an okio Buffer and reads it as UTF-8. The !! throws for a request with
     * no body, such as a GET.
     */
    fun bodyOf(request: Request): String = Buffer().also { request.body!!.writeTo(it) }.readUtf8()

    /** The Jackson Retrofit the app registers as "retrofit_jackson". */
    fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl("https://api.example/api/v2/")
        .client(OkHttpClient.Builder().addInterceptor(this).build())
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapper().registerKotlinModule()))
        .build()
}
