/*
 * Turns the string mode from the fragment arguments into a typed launch mode, each variant keeping
 * the story and post ids and, for the edit, reply and single-comment modes, the comment id.
 * Callers can then match on the subtype instead of comparing strings.
 */
package io.brasarel.app.v2.presentation.ui.comments

sealed class PostCommentsLaunchMode {

    abstract val storyId: Long

    abstract val postId: Long

    data class None(
        override val storyId: Long,
        override val postId: Long,
    ) : PostCommentsLaunchMode()

    data class Edit(
        override val storyId: Long,
        override val postId: Long,
        val commentId: Long,
    ) : PostCommentsLaunchMode()

    data class AddReply(
        override val storyId: Long,
        override val postId: Long,
        val commentId: Long,
    ) : PostCommentsLaunchMode()

    data class Comment(
        override val storyId: Long,
        override val postId: Long,
        val commentId: Long,
    ) : PostCommentsLaunchMode()

    data class AddComment(
        override val storyId: Long,
        override val postId: Long,
    ) : PostCommentsLaunchMode()

    companion object {

        /**
         * Matching is exact and case-sensitive; an unknown mode such as "Edit" falls back to None,
         * the same as "all", and no id is validated.
         */
        fun from(args: PostCommentsFragmentArgs): PostCommentsLaunchMode = when (args.mode) {
            "all" -> None(args.storyId, args.postId)
            "edit" -> Edit(args.storyId, args.postId, args.commentId)
            "reply" -> AddReply(args.storyId, args.postId, args.commentId)
            "comment" -> Comment(args.storyId, args.postId, args.commentId)
            "add-comment" -> AddComment(args.storyId, args.postId)
            else -> None(args.storyId, args.postId)
        }
    }
}
