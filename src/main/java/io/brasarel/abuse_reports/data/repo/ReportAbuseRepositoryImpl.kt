/*
 * Implements the abuse-report repository by handing each report straight to the service, with no
 * caching, retry or transformation in between.
 */
package io.brasarel.abuse_reports.data.repo

import io.brasarel.abuse_reports.data.api.ReportAbuseService
import io.brasarel.abuse_reports.domain.entity.AbuseReport
import io.brasarel.abuse_reports.domain.repo.ReportAbuseRepository

internal class ReportAbuseRepositoryImpl(
    private val service: ReportAbuseService
) : ReportAbuseRepository {

    override suspend fun sendReport(report: AbuseReport) {
        service.sendReport(report)
    }

}
