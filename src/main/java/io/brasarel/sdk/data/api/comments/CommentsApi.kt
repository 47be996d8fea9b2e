/*
 * Declares the Retrofit endpoints for reading, reacting to, posting, editing and deleting comments
 * on one item of a story, as suspend functions, with the Jackson-annotated types that form their
 * request and response bodies. Every call is addressed by story id and item id in the path, and
 * the ones acting on a single comment add its comment id. Posting and updating both send a
 * PostCommentRequest as the JSON body, while liking sends a form field instead.
 */
package io.brasarel.sdk.data.api.comments

import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.data.api.comments.beans.CommentBean
import io.brasarel.sdk.data.api.comments.beans.CommentReactionsResponse
import io.brasarel.sdk.data.api.comments.beans.CommentsResponseBean
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface CommentsApi {

    @GET("stories/{story_id}/items/{item_id}/comments")
    suspend fun getComments(
        @retrofit2.http.Path("story_id") storyId: Long,
        @retrofit2.http.Path("item_id") itemId: Long
    ): CommentsResponseBean

    @FormUrlEncoded
    @POST("stories/{story_id}/items/{item_id}/comments/{comment_id}/reactions")
    suspend fun likeComment(
        @retrofit2.http.Path("story_id") storyId: Long,
        @retrofit2.http.Path("item_id") itemId: Long,
        @retrofit2.http.Path("comment_id") commentId: Long,
        @Field("reaction") reaction: String
    ): CommentReactionsResponse

    /**
     * Post comment
     * If a comment is posted as a reply to another comment, this parentId value must be set.
     * Otherwise, pass null.
     */
    @POST("stories/{story_id}/items/{item_id}/comments")
    suspend fun postComment(
        @retrofit2.http.Path("story_id") storyId: Long,
        @retrofit2.http.Path("item_id") itemId: Long,
        @Body body: PostCommentRequest
    ): CommentBean

    /**
     * With no declared return type the response body is ignored, and success means the call
     * returned without throwing.
     */
    @DELETE("stories/{story_id}/items/{item_id}/comments/{comment_id}")
    suspend fun deleteComment(
        @retrofit2.http.Path("story_id") storyId: Long,
        @retrofit2.http.Path("item_id") itemId: Long,
        @retrofit2.http.Path("comment_id") commentId: Long,
    )

    @PUT("stories/{story_id}/items/{item_id}/comments/{comment_id}")
    suspend fun updateComment(
        @retrofit2.http.Path("story_id") storyId: Long,
        @retrofit2.http.Path("item_id") itemId: Long,
        @retrofit2.http.Path("comment_id") commentId: Long,
        @Body body: PostCommentRequest
    ): UpdateCommentResponse

    /**
     * Maps the JSON field "ok"; CommentsRemote.updateComment treats false as a failed update.
     */
    data class UpdateCommentResponse(
        @JsonProperty("ok") val status: Boolean
    )

    /**
     * Shared by postComment and updateComment; CommentsRemote always passes null for parentId when
     * updating.
     */
    data class PostCommentRequest(
        @JsonProperty("parentId") val parentId: Long?,
        @JsonProperty("comment") val comment: String?,
        @JsonProperty("attachments") val attachments: List<Attachment>?
    )

    /**
     * Both ids default to null, so a caller sets only the one that matches the attached media.
     */
    data class Attachment(
        @JsonProperty("videoId") val videoId: Long? = null,
        @JsonProperty("imageId") val imageId: Long? = null,
    )
}
