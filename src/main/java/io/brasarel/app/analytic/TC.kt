/*
 * Holds the fixed string keys for analytics reporting, grouped into event names, user property
 * names and event parameter names, so call sites read as TC.Events.IAM or TC.Params.POST_ID. The
 * two enums under Params keep in their param field the string that is actually sent, which is not
 * always the constant's own name.
 */
package io.brasarel.app.analytic

object TC {
    object Events {
        const val POST_COMMENT = "post_comment"
        const val POST_COMMENT_REACTION = "post_comment_reaction"
        const val IAM = "iam"
    }

    object UserProp {
        const val USER_COMMENTED = "retention_commented"
        const val USER_REACTED = "retention_reacted"
        const val USER_DEMO = "demo"
        const val USER_TYPE = "user_type"
        const val USER_REGISTERED = "registered"
        const val USER_HAS_PROFILE_PIC = "has_pic"
        const val USER_HAS_PROFILE_DEPARTMENT = "has_department"
        const val USER_HAS_PROFILE_POSITION = "has_position"
    }

    object Params {
        const val POST_ID = "post_id"
        const val STORY_ID = "story_id"
        const val CHANNEL_ID = "channel_id"
        const val IS_REPLY = "is_reply"
        const val TIME_STAMP = "time_stamp"
        const val IAM_ID = "iam_id"
        const val IAM_TITLE = "iam_title"
        const val IAM_MESSAGE = "iam_message"
        const val IAM_CLICK_ACTION = "iam_action"
        const val IAM_PRIMARY_ACTION = "iam_primary_action"
        const val IAM_SECONDARY_ACTION = "iam_secondary_action"
        const val IAM_PRIMARY_EXTRA = "iam_primary_extra"
        const val IAM_SECONDARY_EXTRA = "iam_secondary_extra"

        /**
         * Close sends "cancel", so passing name instead of param would report a different value.
         */
        enum class IamAction(val param: String) {
            Close("cancel"),
            Link("link"),
            Other("other")
        }

        enum class IamUserAction(val param: String) {
            View("view"),
            Primary("primary"),
            Secondary("secondary"),
            Dissmiss("dissmiss")
        }
    }
}
