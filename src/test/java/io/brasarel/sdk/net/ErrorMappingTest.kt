/*
 * Checks how server failures become the sdk's exceptions in two places: ErrorInterceptor, which
 * makes OkHttp calls against StubServer throw, and the asError extension on retrofit's
 * HttpException. JUnit builds a new instance for each test method, so each test starts its own
 * StubServer from the seed file on port 0 and stops it in @After. The interceptor cases cover a
 * wrong password, a two-factor account and a missing story item. The asError cases show that an
 * empty 5xx still maps by status, a 4xx maps by the body's code, and a body it cannot read gives
 * null.
 */
package io.brasarel.sdk.net

import com.google.gson.JsonParser
import io.brasarel.sdk.AuthPassodeRequired
import io.brasarel.sdk.CoreError
import io.brasarel.sdk.R
import io.brasarel.sdk.asError
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.ItemNotFoundException
import io.brasarel.stubserver.StubServer
import java.nio.file.Path
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/** How server errors become the sdk's errors: ErrorInterceptor on the stand-in server, ErrorHandler's asError. */
@RunWith(RobolectricTestRunner::class)
class ErrorMappingTest {

    private val server = StubServer.start(0, Path.of("stubs/seed.json"))

    @After
    fun stop() = server.stop()

    private val client = OkHttpClient.Builder().addInterceptor(ErrorInterceptor).build()

    private fun login(email: String, pwd: String) = client.newCall(
        Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", email).add("pwd", pwd).build()).build()
    ).execute()

    @Test
    fun aWrongPasswordIsCredentialsUnknown() {
        // With ErrorInterceptor installed, execute() throws instead of returning the error
        // response, and the right password for a two-factor account throws AuthPassodeRequired.
        assertThrows(CredentialsUnknownException::class.java) { login("anna@example.com", "wrong") }
        assertThrows(AuthPassodeRequired::class.java) { login("cara@example.com", "cara-pass") }
    }

    @Test
    fun aMissingItemIsItemNotFound() {
        // Signs in for a token first, so the item request is authenticated and only the missing
        // item id 99999 should make it fail.
        val token = login("anna@example.com", "anna-pass").use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        assertThrows(ItemNotFoundException::class.java) {
            client.newCall(Request.Builder().url(server.url() + "/api/v4/stories/100/items/99999").header("x-brasarel-token", token).build()).execute()
        }
    }

    @Test
    fun httpExceptionsMapByStatusThenByCode() {
        fun error(code: Int, body: String) = HttpException(Response.error<Any>(code, body.toResponseBody()))
        // An empty 503 body still maps to a CoreError carrying the generic server-error text, so
        // here the status alone decides.
        val serverError = error(503, "").asError() as CoreError
        assertEquals(R.string.error_server_error, serverError.description)
        assertTrue(error(401, """{"code":"otp_required","message":"x"}""").asError() is AuthPassodeRequired)
        // A 400 whose code asError does not recognise maps to null, not to a generic error.
        assertEquals(null, error(400, """{"code":"something","message":"else"}""").asError())
    }

    @Test
    fun aClientErrorPageThatIsNotJsonMapsToNoError() {
        val page = HttpException(Response.error<Any>(403, "<html><body>Forbidden</body></html>".toResponseBody()))
        assertEquals(null, page.asError())
    }
}
