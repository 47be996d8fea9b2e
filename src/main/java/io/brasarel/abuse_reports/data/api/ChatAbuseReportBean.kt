/*
 * Models a report against a chat, which may sit inside a channel. It implements the shared report
 * fields, and the JSON keys match the property names.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.annotation.JsonProperty

data class ChatAbuseReportBean(
    @JsonProperty("channelId")
    val channelId: String?,

    @JsonProperty("channelName")
    val channelName: String?,

    @JsonProperty("chatId")
    val chatId: String,

    @JsonProperty("chatName")
    val chatName: String,

    @JsonProperty("chatType")
    val chatType: String,

    @JsonProperty("reportedBy")
    override val reportedBy: ReporterInfoBean?,

    @JsonProperty("reason")
    override val reason: AbuseReasonBean,

    @JsonProperty("reporterComment")
    override val reporterComment: String?,
) : AbuseReportBean
