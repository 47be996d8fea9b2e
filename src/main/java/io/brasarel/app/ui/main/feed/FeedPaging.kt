package io.brasarel.app.ui.main.feed

import androidx.paging.PagingSource
import com.brasarel.reactions.Emoji
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.domain.entity.Channel

/**
 * The feed's paging source for [channel]: the composed feed (posts, story strips, promoted chats)
 * that the remote mediator writes into Room. A new source is made on each invalidation.
 */
internal fun newsPagingSourceFactory(
    viewModel: FeedViewModel,
    channel: Channel
): () -> PagingSource<Int, FeedSectionDto> {
    val db: AppDatabase = viewModel.getKoin().get()
    return { db.feedDao().getComposedFeed(channel.id) }
}

/**
 * What a reaction picked in the popup does on a feed card: the feed view model tracks and sends
 * it for this post.
 */
internal fun PostTable.reactionClickAction(
    reactions: ReactionsTable.Reactions,
    fragment: FeedFragment
): Emoji.() -> Unit = {
    fragment.viewmodel.react(this@reactionClickAction, reactions, this)
}
