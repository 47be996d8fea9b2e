package io.brasarel.abuse_reports.data.api

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The abuse reports server (config.abuseReports.host), built by [ApiFactory.create].
 */
interface ReportAbuseService {
    /**
     * Sends one report as JSON. Typed Any for Retrofit: Jackson writes a body by its declared
     * type, and AbuseReport would drop every field but reporter, reason and comment.
     */
    @POST("reports")
    suspend fun sendReport(@Body report: Any)
}
