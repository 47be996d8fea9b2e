/*
 * Checks the local API server's rules over real HTTP against the seed data. JUnit makes a new
 * instance per test, so each test starts its own server in the field initialiser, and stop shuts
 * it down afterwards. call is the one request helper: it adds the token header when a token is
 * given, picks the method and returns the status with the parsed JSON body. login and token build
 * on it. The tests cover sign-in with and without a one-time code, posting with a comment and a
 * reaction, and feed paging.
 */
package io.brasarel.stubserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.file.Path

/** The stand-in API server's rules, over HTTP, on its seed data (stubs/seed.json). */
class StubServerTest {
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))
    private val http = OkHttpClient()

    @After
    fun stop() = server.stop()

    /**
     * With no method given, a null body means GET and any body means POST.
     */
    private fun call(path: String, token: String? = null, body: RequestBody? = null, method: String? = null): Pair<Int, JsonObject> {
        val req = Request.Builder().url(server.url() + path)
            .apply { token?.let { header("x-brasarel-token", it) } }
            .method(method ?: if (body == null) "GET" else "POST", body)
            .build()
        http.newCall(req).execute().use { res ->
            val text = res.body!!.string()
            // A blank body becomes an empty JsonObject, so callers can still index it. A body that
            // is not a JSON object throws.
            return res.code to (if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject)
        }
    }

    /**
     * The otp field is added only when a code is given, so one helper covers both sign-in steps.
     */
    private fun login(email: String, pwd: String, otp: String? = null) =
        call("/api/v3/login", body = FormBody.Builder().add("email", email).add("pwd", pwd)
            .apply { otp?.let { add("otp", it) } }.build())

    /**
     * This assumes the login succeeds; a reply without a token makes it throw.
     */
    private fun token(email: String, pwd: String) = login(email, pwd).second["token"].asString

    @Test
    fun signInChecksPasswordAndOneTimeCode() {
        val (code, wrong) = login("anna@example.com", "nope")
        assertEquals(401, code)
        assertEquals("Unauthorized", wrong["code"].asString)
        assertEquals("Credentials unknown", wrong["message"].asString)

        // The right password without a code gives otp_required, and a malformed code gives
        // otp_invalid.
        assertEquals("otp_required", login("cara@example.com", "cara-pass").second["code"].asString)
        assertEquals("otp_invalid", login("cara@example.com", "cara-pass", "000000x").second["code"].asString)
        // The code depends on the current time, so it must still fall in the server's accepted
        // window when the request arrives.
        val otp = Totp.code("JBSWY3DPEHPK3PXP", System.currentTimeMillis())
        val (ok, user) = login("cara@example.com", "cara-pass", otp)
        assertEquals(200, ok)
        val (meCode, me) = call("/api/v3/me", user["token"].asString)
        assertEquals(200, meCode)
        assertEquals("cara@example.com", me["email"].asString)

        assertEquals("token invalid", call("/api/v3/me", "forged").second["message"].asString)
    }

    @Test
    fun postedItemShowsInFeedWithCounts() {
        val anna = token("anna@example.com", "anna-pass")
        val ben = token("ben@example.com", "ben-pass")
        // The admin account posts a published item to story 100, and the reply carries the new id.
        val (code, created) = call(
            "/api/v3/extension/story/100", anna,
            FormBody.Builder().add("type", "post").add("headline", "Canteen menu").add("published", "true").build()
        )
        assertEquals(200, code)
        val id = created["id"].asLong

        // A raw JSON body with no media type, adding a comment with no parent and no attachments.
        call("/api/v3/stories/100/items/$id/comments", ben,
            RequestBody.create(null, """{"parentId":null,"comment":"Soup!","attachments":[]}""".toByteArray()))
        call("/api/v3/stories/100/items/$id/reaction", ben, FormBody.Builder().add("reaction", "love").build())

        // Only the first feed item is read, so the assertions need the new item to come first in
        // channel 10's feed.
        val first = call("/api/v4/channels/10/news-feed?offset=0&limit=5", anna).second["data"].asJsonArray[0].asJsonObject
        assertEquals(id, first["id"].asLong)
        assertEquals("Canteen menu", first["headline"].asString)
        assertEquals(1, first["commentsCount"].asInt)
        assertEquals(1, first["reactions"].asJsonObject["love"].asInt)
        // created must have a four-digit year, a millisecond field and a Z suffix.
        assertTrue(first["created"].asString.matches(Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d:\d\d\.\d{3}Z""")))

        // a reader may not post
        val (denied, _) = call("/api/v3/extension/story/100", ben, FormBody.Builder().add("headline", "x").build())
        assertEquals(403, denied)
    }

    @Test
    fun feedPagesWithOffsetAndLimit() {
        val anna = token("anna@example.com", "anna-pass")
        // For a count N, page 2 from offset 2 must hold N − 2 items. With a limit of 2, this holds
        // only for N from 2 to 4; for example, N = 3 gives one item.
        val page1 = call("/api/v4/channels/10/news-feed?offset=0&limit=2", anna).second
        val page2 = call("/api/v4/channels/10/news-feed?offset=2&limit=2", anna).second
        val total = page1["count"].asInt
        assertEquals(2, page1["data"].asJsonArray.size())
        assertEquals(total - 2, page2["data"].asJsonArray.size())
        val ids = (page1["data"].asJsonArray + page2["data"].asJsonArray).map { it.asJsonObject["id"].asLong }
        // A number of distinct ids equal to count shows that the two pages neither overlap nor
        // miss an item.
        assertEquals(total, ids.distinct().size)
    }
}
