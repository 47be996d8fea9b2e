/*
 * Sends a user abuse report through SendUserAbuseReportImpl, wired to a Retrofit
 * ReportAbuseService on a StubServer started from stubs/seed.json and to an in-memory Room
 * AppDatabase. Each test seeds the current user and, where needed, the cached users, then sends
 * and reads back what the server stored. A cached reported user yields one report with its id,
 * email, the comment and the reporter. A user who is not cached makes the send throw
 * NoSuchElementException, and nothing is stored.
 */
package io.brasarel.abuse_reports

import androidx.room.Room
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.google.gson.JsonParser
import io.brasarel.abuse_reports.data.api.ReportAbuseService
import io.brasarel.abuse_reports.data.repo.ReportAbuseRepositoryImpl
import io.brasarel.abuse_reports.data.usecase.SendUserAbuseReportImpl
import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.data.api.user.beans.UserBeanImpl
import io.brasarel.stubserver.StubServer
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/** A report about a user, sent to the stand-in reports host (stubs/seed.json). */
@RunWith(RobolectricTestRunner::class)
class AbuseReportSendingTest {

    private val server = StubServer.start(0, Path.of("stubs/seed.json"))
    /**
     * Robolectric tests run on the main thread, where Room would otherwise refuse queries.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    // The report client sends no app token, as ApiFactory builds it.
    private val service = Retrofit.Builder().baseUrl(server.url() + "/")
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapper().registerKotlinModule()))
        .build().create(ReportAbuseService::class.java)

    /**
     * The same db fills both database parameters, so the current user and the cached users come
     * from one in-memory store.
     */
    private val send = SendUserAbuseReportImpl(ReportAbuseRepositoryImpl(service), db, db)

    private fun user(id: Long, name: String, email: String) = UserBeanImpl(id, _name = name, email = email, personality = "")

    /**
     * Logs a seed user in for a token, because /reports is read with the token header, then
     * returns the objects of the response's data array.
     */
    private fun myReports(): List<com.google.gson.JsonObject> {
        val http = OkHttpClient()
        val token = http.newCall(Request.Builder().url(server.url() + "/api/v3/login")
            .post(FormBody.Builder().add("email", "anna@example.com").add("pwd", "anna-pass").build()).build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["token"].asString }
        return http.newCall(Request.Builder().url(server.url() + "/reports").header("x-brasarel-token", token).build())
            .execute().use { r -> JsonParser.parseString(r.body!!.string()).asJsonObject["data"].asJsonArray.map { it.asJsonObject } }
    }

    @Test
    fun aCachedUserIsReportedWithTheReporterAndReason() = runBlocking {
        db.saveCurrentUser(user(1, "Anna", "anna@example.com"))
        db.saveUsers(listOf(user(2, "Ben", "ben@example.com")))

        send(2, AbuseReason.ScamOrFraud, "sells fake tickets")

        val report = myReports().single()
        assertEquals("2", report["reportUserId"].asString)
        assertEquals("ben@example.com", report["reportUserEmail"].asString)
        assertEquals("sells fake tickets", report["reporterComment"].asString)
        assertEquals("Anna", report["reportedBy"].asJsonObject["name"].asString)
        assertEquals(1L, report["reportedById"].asLong)
    }

    @Test
    fun aUserThatIsNotCachedIsNotReported() = runBlocking {
        db.saveCurrentUser(user(1, "Anna", "anna@example.com"))
        // runCatching keeps the failure as a value, so the test can check its type and then
        // confirm the server holds no report.
        val failure = runCatching { send(3, AbuseReason.SomethingElse, "") }.exceptionOrNull()
        assertTrue(failure is NoSuchElementException)
        assertTrue(myReports().isEmpty())
    }
}
