/*
 * Maps each Emoji reaction to the same-named ReactionsTable.Reaction, and adds a null-safe blank
 * check.
 */
package io.brasarel.app.utils

import com.brasarel.reactions.Emoji
import io.brasarel.sdk.data.db.tables.ReactionsTable

val Emoji.reaction: ReactionsTable.Reaction
    get() =
        when (this) {
            Emoji.LIKE -> ReactionsTable.Reaction.Like
            Emoji.LOVE -> ReactionsTable.Reaction.Love
            Emoji.HAHA -> ReactionsTable.Reaction.Haha
            Emoji.WOW -> ReactionsTable.Reaction.Wow
            Emoji.SAD -> ReactionsTable.Reaction.Sad
            Emoji.ANGRY -> ReactionsTable.Reaction.Angry
        }

/**
 * True only for non-null text with at least one non-whitespace character.
 */
fun CharSequence?.isNotNullOrBlank() = !isNullOrBlank()
