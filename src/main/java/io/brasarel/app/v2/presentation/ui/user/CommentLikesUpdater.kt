/*
 * Applies the view model's comment likes to a feed section. commentLikes is read on each call, so
 * the value at call time is used, not the value at construction.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.data.db.dto.FeedSectionDto

internal class CommentLikesUpdater(
    private val model: UserProfileViewModel
) : (FeedSectionDto) -> FeedSectionDto {
    
    override fun invoke(feedSection: FeedSectionDto): FeedSectionDto {
        return feedSection.updateCommentReactions(model.commentLikes)
    }
}
