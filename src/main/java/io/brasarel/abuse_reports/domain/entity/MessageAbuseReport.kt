/*
 * Immutable abuse report about one chat message: it holds the chat, message and author details,
 * plus the reporter, reason and comment fields that AbuseReport requires.
 */
package io.brasarel.abuse_reports.domain.entity

data class MessageAbuseReport(
    val channelId: Long?,
    val channelName: String?,
    val chatId: Long,
    val chatName: String,
    val chatType: String,
    val messageId: Long,
    val messageText: String,
    val messageAuthorId: Long,
    val messageAuthorName: String,
    val messageType: String,

    override val reportedBy: ReporterInfo?,
    override val reason: AbuseReason,
    override val reporterComment: String?,
) : AbuseReport
