/*
 * Adapts Retrofit calls to coroutine Deferred values: get chooses an adapter from the declared
 * return type, and each adapter enqueues the call and ties its callback to a CompletableDeferred.
 */
package io.brasarel.sdk.net.util

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit interfaces return `Deferred<T>`: the call starts at once; the Deferred completes
 * with the body, or with an HttpException for a non-2xx answer, or with the transport failure.
 * Cancelling the Deferred cancels the call. `Deferred<Response<T>>` completes with the raw
 * response instead.
 */
class DeferredCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        /**
         * JvmStatic lets Java callers write DeferredCallAdapterFactory.create().
         */
        @JvmStatic
        fun create() = DeferredCallAdapterFactory()
    }

    /**
     * Returns null for any other return type so Retrofit tries its next factory. For
     * Deferred<Response<User>> the body type is User, read one level deeper.
     */
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Deferred::class.java) return null
        // A raw Deferred gives no body type, so Retrofit fails when it builds that method.
        require(returnType is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo>" }
        val inner = getParameterUpperBound(0, returnType)
        return if (getRawType(inner) == Response::class.java) {
            require(inner is ParameterizedType) { "Response must be parameterized as Response<Foo>" }
            ResponseAdapter<Any>(getParameterUpperBound(0, inner))
        } else {
            BodyAdapter<Any>(inner)
        }
    }

    private class BodyAdapter<T>(private val type: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType() = type

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // Registered before enqueue so a cancel at any moment reaches the HTTP call; normal or
            // failed completion leaves the call alone.
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        @Suppress("UNCHECKED_CAST")
                        deferred.complete(response.body() as T)
                    } else {
                        // HttpException keeps the Response, so callers can still read the status
                        // and error body.
                        deferred.completeExceptionally(HttpException(response))
                    }
                }
            })
            // Handed back before the answer arrives; the request runs asynchronously through
            // enqueue.
            return deferred
        }
    }

    private class ResponseAdapter<T>(private val type: Type) : CallAdapter<T, Deferred<Response<T>>> {
        override fun responseType() = type

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    // Every HTTP status, errors included, completes normally here; only transport
                    // failures go to onFailure.
                    deferred.complete(response)
                }
            })
            return deferred
        }
    }
}
