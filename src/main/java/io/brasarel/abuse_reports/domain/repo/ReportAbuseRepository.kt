/*
 * Declares the single suspending operation that delivers an AbuseReport.
 */
package io.brasarel.abuse_reports.domain.repo

import io.brasarel.abuse_reports.domain.entity.AbuseReport

interface ReportAbuseRepository {
    suspend fun sendReport(report: AbuseReport)
}
