/*
 * Carries an abuse report against a chat message, with optional channel details, the chat, the
 * message and the three report fields overridden from AbuseReportBean. Jackson fills it through
 * the annotated constructor parameters.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike the comment report, identifiers here are Long, and the channel may be null while the
 * message author details are required.
 */
data class MessageAbuseReportBean(

    // channel details
    @param:JsonProperty("channelId") val channelId: Long?,
    @param:JsonProperty("channelName") val channelName: String?,

    // chat details
    @param:JsonProperty("chatId") val chatId: Long,
    @param:JsonProperty("chatName") val chatName: String,
    @param:JsonProperty("chatType") val chatType: String,

    // message details
    @param:JsonProperty("messageId") val messageId: Long,
    @param:JsonProperty("messageText") val messageText: String,
    @param:JsonProperty("messageAuthorId") val messageAuthorId: Long,
    @param:JsonProperty("messageAuthorName") val messageAuthorName: String,
    @param:JsonProperty("messageType") val messageType: String,

    // meta
    @param:JsonProperty("reportedBy") override val reportedBy: ReporterInfoBean?,
    @param:JsonProperty("reason") override val reason: AbuseReasonBean,
    @param:JsonProperty("reporterComment") override val reporterComment: String?

): AbuseReportBean
