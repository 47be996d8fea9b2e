/*
 * Backs the abuse report screen: it offers every abuse reason with its description and forwards a
 * submitted report to the use case that matches the kind of item reported. Each report method
 * moves the call onto Dispatchers.IO and suspends until the use case returns, so callers can
 * invoke it from a main-thread coroutine. Any exception from the use case reaches the caller
 * unchanged.
 */
package io.brasarel.abuse_reports.ui

import androidx.lifecycle.ViewModel

import io.brasarel.abuse_reports.domain.entity.AbuseReason
import io.brasarel.abuse_reports.domain.usecase.SendChatAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendCommentAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendMessageAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendPostAbuseReport
import io.brasarel.abuse_reports.domain.usecase.SendUserAbuseReport
import io.brasarel.abuse_reports.ui.models.AbuseReportReason
import io.brasarel.abuse_reports.ui.util.description

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AbuseReportViewModel(
  private val sendPostAbuseReport: SendPostAbuseReport,
  private val sendCommentAbuseReport: SendCommentAbuseReport,
  private val sendChatAbuseReport: SendChatAbuseReport,
  private val sendMessageAbuseReport: SendMessageAbuseReport,
  private val sendUserAbuseReport: SendUserAbuseReport
) : ViewModel() {

    /**
     * Built once per ViewModel, in the enum's declaration order, so the list index of an item
     * matches its reason's ordinal.
     */
    val abuseReasons: List<AbuseReportReason> = AbuseReason.values().map { reason ->
        AbuseReportReason(reason, reason.description)
    }

  /**
   * Arguments arrive message first and are passed to the use case id first, as its signature
   * requires.
   */
  suspend fun reportPostAbuseReport(message: String, reason: AbuseReason, postId: Long) {
    withContext(Dispatchers.IO) {
      sendPostAbuseReport(postId, reason, message)
    }
  }

  suspend fun reportCommentAbuseReport(message: String, reason: AbuseReason, commentId: Long) {
    withContext(Dispatchers.IO) {
      sendCommentAbuseReport(commentId, reason, message)
    }
  }

  suspend fun reportChatAbuseReport(message: String, reason: AbuseReason, chatId: Long) {
    withContext(Dispatchers.IO) {
      sendChatAbuseReport(chatId, reason, message)
    }
  }

  suspend fun reportMessageAbuseReport(message: String, reason: AbuseReason, messageId: Long) {
    withContext(Dispatchers.IO) {
      sendMessageAbuseReport(messageId, reason, message)
    }
  }

  suspend fun reportUserAbuseReport(message: String, reason: AbuseReason, userId: Long) {
    withContext(Dispatchers.IO) {
      sendUserAbuseReport(userId, reason, message)
    }
  }
}
