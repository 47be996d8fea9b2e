/*
 * Maps reaction values between the domain model in PostData and the API beans in ReactionsBeanV2,
 * in both directions, and to a lowercase wire string. Each per-reaction mapping is an exhaustive
 * `when` with no else branch, so a reaction added to either type stops compilation until every
 * mapping here handles it.
 */
package io.brasarel.sdk.v2.data.api.mappers

import io.brasarel.sdk.v2.data.api.content.beansV2.ReactionsBeanV2
import io.brasarel.sdk.v2.data.entities.posts.PostData

fun PostData.Reaction.toBean() : ReactionsBeanV2.ReactionBeanV2 {
  return when(this) {
    PostData.Reaction.Like -> ReactionsBeanV2.ReactionBeanV2.Like
    PostData.Reaction.Love -> ReactionsBeanV2.ReactionBeanV2.Love
    PostData.Reaction.Haha -> ReactionsBeanV2.ReactionBeanV2.Haha
    PostData.Reaction.Wow -> ReactionsBeanV2.ReactionBeanV2.Wow
    PostData.Reaction.Sad -> ReactionsBeanV2.ReactionBeanV2.Sad
    PostData.Reaction.Angry -> ReactionsBeanV2.ReactionBeanV2.Angry
  }
}

/**
 * Copies the six counts field by field; `own` stays null when absent, otherwise it goes through
 * the bean-to-data mapping below, e.g. a bean own of Love gives PostData own Love.
 */
fun ReactionsBeanV2.toData() : PostData.Reactions {
  return PostData.Reactions(
    like = like,
    love = love,
    haha = haha,
    wow = wow,
    sad = sad,
    angry = angry,
    own = own?.toData()
  )
}

/**
 * Gives each reaction's lowercase name, e.g. Haha gives "haha".
 */
fun PostData.Reaction.toRaw() : String {
  return when(this) {
    PostData.Reaction.Like -> "like"
    PostData.Reaction.Love -> "love"
    PostData.Reaction.Haha -> "haha"
    PostData.Reaction.Wow -> "wow"
    PostData.Reaction.Sad -> "sad"
    PostData.Reaction.Angry -> "angry"
  }
}

fun ReactionsBeanV2.ReactionBeanV2.toData() : PostData.Reaction {
  return when(this) {
    ReactionsBeanV2.ReactionBeanV2.Like -> PostData.Reaction.Like
    ReactionsBeanV2.ReactionBeanV2.Love -> PostData.Reaction.Love
    ReactionsBeanV2.ReactionBeanV2.Haha -> PostData.Reaction.Haha
    ReactionsBeanV2.ReactionBeanV2.Wow -> PostData.Reaction.Wow
    ReactionsBeanV2.ReactionBeanV2.Sad -> PostData.Reaction.Sad
    ReactionsBeanV2.ReactionBeanV2.Angry -> PostData.Reaction.Angry
  }
}
