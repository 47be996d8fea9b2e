package io.brasarel.abuse_reports.data.api

import io.brasarel.abuse_reports.domain.entity.AbuseReport
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The abuse reports server (config.abuseReports.host), built by [ApiFactory.create].
 */
interface ReportAbuseService {
    /** Sends one report as JSON. */
    @POST("reports")
    suspend fun sendReport(@Body report: AbuseReport)
}
