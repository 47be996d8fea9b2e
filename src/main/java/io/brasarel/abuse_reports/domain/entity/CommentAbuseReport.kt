/*
 * Describes an abuse report against a comment and carries the story, post and channel context
 * along with it. Channel fields and both author id/name pairs may be null. Story, post and comment
 * ids, names and texts are required. postType and postTitle are plain strings, such as those built
 * by AbuseReportUtil.
 */
package io.brasarel.abuse_reports.domain.entity

public data class CommentAbuseReport(val channelId: Long?, val channelName: String?,
                                     val storyId: Long, val storyName: String,
                                     val postId: Long, val postType: String, val postTitle: String,
                                     val authorId: Long?, val authorName: String?,
                                     val commentId: Long, val commentText: String,
                                     val commentAuthorId: Long?, val commentAuthorName: String?,
                                     override val reportedBy: ReporterInfo?,
                                     override val reason: AbuseReason,
                                     override val reporterComment: String?) : AbuseReport
