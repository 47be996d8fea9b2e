package io.brasarel.abuse_reports.domain.entity

/**
 * What every report carries besides its target: who reports, why, and the reporter's comment.
 */
interface AbuseReport {
    val reportedBy: ReporterInfo?
    val reason: AbuseReason
    val reporterComment: String?
}
