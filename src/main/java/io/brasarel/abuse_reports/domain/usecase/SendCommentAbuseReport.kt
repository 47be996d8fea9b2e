/*
 * Contract for reporting a comment by its id, reason and text.
 */
package io.brasarel.abuse_reports.domain.usecase

import io.brasarel.abuse_reports.domain.entity.AbuseReason

interface SendCommentAbuseReport {
    suspend operator fun invoke(commentId: Long, reason: AbuseReason, userComment: String)
}
