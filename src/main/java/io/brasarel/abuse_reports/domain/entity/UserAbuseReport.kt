/*
 * Immutable abuse report against a user with a String id, unlike the Long ids elsewhere; the
 * channel and reporter fields may be null.
 */
package io.brasarel.abuse_reports.domain.entity

data class UserAbuseReport(
    val channelId: Long?,
    val channelName: String?,
    val reportUserId: String,
    val reportUserName: String,
    val reportUserEmail: String,
    override val reportedBy: ReporterInfo?,
    override val reason: AbuseReason,
    override val reporterComment: String?,
) : AbuseReport
