/*
 * Contract for reporting a user by id, reason and text.
 */
package io.brasarel.abuse_reports.domain.usecase

import io.brasarel.abuse_reports.domain.entity.AbuseReason

interface SendUserAbuseReport {
    suspend operator fun invoke(userId: Long, reason: AbuseReason, userComment: String)
}
