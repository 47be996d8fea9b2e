/*
 * Describes an abuse report against a chat. Channel id and name may be null. Chat id, chat name
 * and a chat type label, such as those from AbuseReportUtil.getChatType, are always required.
 */
package io.brasarel.abuse_reports.domain.entity

public data class ChatAbuseReport(val channelId: Long?,
                                  val channelName: String?,
                                  val chatId: Long,
                                  val chatName: String,
                                  val chatType: String,
                                  override val reportedBy: ReporterInfo?,
                                  override val reason: AbuseReason,
                                  override val reporterComment: String?) : AbuseReport
