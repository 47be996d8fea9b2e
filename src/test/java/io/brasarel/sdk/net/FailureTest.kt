/*
 * Passes hand-built OkHttp responses to Failure.create and checks the throwable it holds in t.
 * Both bodies are labelled application/json, so only the body's shape decides the class. A {code,
 * message} object gives a BrasarelHttpError carrying both values, and anything else gives a plain
 * HttpError built from the status line.
 */
package io.brasarel.sdk.net

import io.brasarel.sdk.net.common.Failure
import io.brasarel.sdk.net.common.exeptions.BrasarelHttpError
import io.brasarel.sdk.net.common.exeptions.HttpError
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** An error answer in the API's {code, message} form becomes a BrasarelHttpError, anything else an HttpError. */
class FailureTest {
    /**
     * Every answer has the status text Unauthorized, which the fallback case reads back as its
     * message.
     */
    private fun answer(code: Int, body: String) = Response.Builder()
        .request(Request.Builder().url("http://localhost/api/v3/login").build())
        .protocol(Protocol.HTTP_1_1)
        .code(code)
        .message("Unauthorized")
        .body(body.toResponseBody("application/json".toMediaType()))
        .build()

    @Test
    fun apiErrorBodyKeepsCodeAndMessage() {
        val error = Failure.create<Unit>(answer(401, """{"code":"Unauthorized","message":"Credentials unknown","errors":null}""")).t
        assertTrue(error is BrasarelHttpError)
        error as BrasarelHttpError
        assertEquals(401, error.code)
        // code keeps the HTTP status, 401, while the body's code string goes to errorCode.
        assertEquals("Unauthorized", error.errorCode)
        assertEquals("Credentials unknown", error.message)
    }

    @Test
    fun otherBodiesFallBackToTheHttpStatus() {
        val error = Failure.create<Unit>(answer(401, "<html>denied</html>")).t
        assertFalse(error is BrasarelHttpError)
        assertEquals(401, (error as HttpError).code)
        assertEquals("Unauthorized", error.message)
    }
}
