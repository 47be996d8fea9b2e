/*
 * Converts a domain PostEntity reaction into the matching PostData reaction for the data layer.
 */
package io.brasarel.sdk.v2.data.util

import io.brasarel.sdk.v2.data.entities.posts.PostData
import io.brasarel.sdk.v2.domain.entities.PostEntity

internal fun PostEntity.Reaction.toData(): PostData.Reaction {
    // As an expression, this when must handle all six reactions. An added entity reaction fails to
    // compile until it is mapped.
    return when (this) {
        PostEntity.Reaction.Like -> PostData.Reaction.Like
        PostEntity.Reaction.Love -> PostData.Reaction.Love
        PostEntity.Reaction.Haha -> PostData.Reaction.Haha
        PostEntity.Reaction.Sad -> PostData.Reaction.Sad
        PostEntity.Reaction.Wow -> PostData.Reaction.Wow
        PostEntity.Reaction.Angry -> PostData.Reaction.Angry
    }
}
