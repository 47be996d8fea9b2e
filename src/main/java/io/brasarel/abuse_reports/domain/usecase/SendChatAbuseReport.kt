/*
 * Contract for reporting a chat by id, reason and comment.
 */
package io.brasarel.abuse_reports.domain.usecase

import io.brasarel.abuse_reports.domain.entity.AbuseReason

interface SendChatAbuseReport {
    suspend operator fun invoke(chatId: Long, reason: AbuseReason, userComment: String)
}
