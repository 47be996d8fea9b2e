/*
 * Carries an abuse report against a comment, placing it within its channel, story and post and
 * adding the report fields that AbuseReportBean requires. Jackson builds it from JSON by matching
 * each key named in @JsonProperty to the constructor parameter it annotates.
 */
package io.brasarel.abuse_reports.data.api

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every identifier here is a String, and only the comment author fields, reportedBy and
 * reporterComment may be null.
 */
data class CommentAbuseReportBean(

    // channel info
    @param:JsonProperty("channelId")
    val channelId: String,

    @param:JsonProperty("channelName")
    val channelName: String,

    // story info
    @param:JsonProperty("storyId")
    val storyId: String,

    @param:JsonProperty("storyName")
    val storyName: String,

    // post info
    @param:JsonProperty("postId")
    val postId: String,

    @param:JsonProperty("postType")
    val postType: String,

    @param:JsonProperty("postTitle")
    val postTitle: String,

    // comment info
    @param:JsonProperty("commentId")
    val commentId: String,

    @param:JsonProperty("commentText")
    val commentText: String,

    @param:JsonProperty("commentAuthorId")
    val commentAuthorId: String?,

    @param:JsonProperty("commentAuthorName")
    val commentAuthorName: String?,

    @param:JsonProperty("reportedBy")
    override val reportedBy: ReporterInfoBean?,

    @param:JsonProperty("reason")
    override val reason: AbuseReasonBean,

    @param:JsonProperty("reporterComment")
    override val reporterComment: String?

) : AbuseReportBean
