package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.util.Date

/**
 * A post of the content JSON. PostBeanV2Deserialiser picks the class by the "type" key; the
 * classes themselves cancel it with JsonDeserializer.None.
 */
@JsonDeserialize(using = PostBeanV2Deserialiser::class)
interface PostBeanV2 {
    val id: Long
    val storyId: Long
    val storyName: String
    val healine: String?
    val position: Int
    val options: PostOptionsBeanV2
    val reactions: ReactionsBeanV2
    val author: AuthorBeanv2?
    val commentsCount: Int
    val published: Boolean
    val created: Date
    val updated: Date
    val postedTime: Date
    val comments: List<PostCommentBean>?
}
