/*
 * Groups the navigation targets for abuse reports; only the comment target is concrete and carries
 * the comment id.
 */
package io.kit.base

object NavigationTargets {
    abstract class ChatAbuseReportTarget() : NavigationTarget

    abstract class PostAbuseReportTarget() : NavigationTarget

    abstract class UserAbuseReportTarget() : NavigationTarget

    class CommentAbuseReportTarget(val commentId: Long) : NavigationTarget
}
