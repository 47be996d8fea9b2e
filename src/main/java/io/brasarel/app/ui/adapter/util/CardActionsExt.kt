/*
 * Extensions that fill a card's bottom bar with reaction totals, the user's own reaction icon and
 * label, and the comments counter. setReactions uses the count properties to pick the summary text
 * and visibility, and the icon and title mappings to show the user's own reaction.
 */
package io.brasarel.app.ui.adapter.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.utils.applyCompoundDrawablesWithSizes
import io.brasarel.app.views.UIStateHolder
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.ReactionsTable.Reaction

// Total of all reactions, minus the user's own one if present
val ReactionsTable.Reactions.countExcludeOwn: Int get() = listOf(
    like,
    love,
    haha,
    wow,
    sad,
    angry
).sum() - (if (own != null) 1 else 0)

/**
 * Sum of all six counts; for example like 3, love 2 and own set gives countTotal 5 and
 * countExcludeOwn 4.
 */
val ReactionsTable.Reactions.countTotal: Int get() = listOf(like, love, haha, wow, sad, angry).sum()

/**
 * A null own reaction means the user has not reacted, so the thumb-up icon is used instead of an
 * emoji.
 */
val ReactionsTable.Reaction?.icon: Int @DrawableRes get() = when (this) {
    Reaction.Like -> R.drawable.emoji_like
    Reaction.Love -> R.drawable.emoji_love
    Reaction.Haha -> R.drawable.emoji_haha
    Reaction.Wow -> R.drawable.emoji_wow
    Reaction.Sad -> R.drawable.emoji_sorry
    Reaction.Angry -> R.drawable.emoji_angry
    null -> R.drawable.ic_card_thumb_up_dark
}

/**
 * Null falls back to the plain like label, matching the thumb-up icon above.
 */
val ReactionsTable.Reaction?.title: Int @StringRes get() = when (this) {
    Reaction.Like -> R.string.emoji_title_like
    Reaction.Love -> R.string.emoji_title_love
    Reaction.Haha -> R.string.emoji_title_haha
    Reaction.Wow -> R.string.emoji_title_wow
    Reaction.Sad -> R.string.emoji_title_sorry
    Reaction.Angry -> R.string.emoji_title_angry
    null -> R.string.reactions_you_like
}

fun IncludeCardBarBinding.setComments(post: PostTable) {
    tvComments.text = root.context.resources.getString(R.string.comments_count, post.commentsCount)

    // Thread posts always show the count; other posts need both the post option and the global
    // comments flag.
    if (post.content is PostTableContent.Thread) {
        tvComments.isVisible = true
    } else {
        tvComments.visible(post.options.showComments && UIStateHolder.isCommentsEnabled)
    }
}
fun IncludeCardBarBinding.setReactions(reactions: ReactionsTable.Reactions, enabled: Boolean) {
    // With no own reaction the summary counts everyone; otherwise it uses the you-and-others
    // plural with the count excluding the user's own reaction.
    smilesView.setReactions(
        reactions.like,
        reactions.love,
        reactions.haha,
        reactions.wow,
        reactions.sad,
        reactions.angry,
        if (reactions.own == null) root.context.resources.getQuantityString(
            R.plurals.reactions_plural_others,
            reactions.countTotal,
            reactions.countTotal
        )
        else root.context.resources.getQuantityString(
            R.plurals.reactions_plural_you_and_others,
            reactions.countExcludeOwn,
            reactions.countExcludeOwn
        )
    )

    // Shown only when someone besides the user reacted; a single reaction that is the user's own
    // gives 0 and hides it.
    smilesView.isVisible = enabled && reactions.countExcludeOwn > 0

    tvReactions.setText(reactions.own.title)

    tvReactions.applyCompoundDrawablesWithSizes(reactions.own.icon to 16)

    // The own-reaction label is hidden entirely when reactions are disabled.
    tvReactions.isVisible = enabled
}
