package io.brasarel.abuse_reports.data.api

/**
 * The common part of the report beans, as [io.brasarel.abuse_reports.domain.entity.AbuseReport].
 */
interface AbuseReportBean {
    val reportedBy: ReporterInfoBean?
    val reason: AbuseReasonBean
    val reporterComment: String?
}
