/*
 * Contract for reporting a post by id, reason and text.
 */
package io.brasarel.abuse_reports.domain.usecase

import io.brasarel.abuse_reports.domain.entity.AbuseReason

interface SendPostAbuseReport {
    suspend operator fun invoke(postId: Long, reason: AbuseReason, userComment: String)
}
