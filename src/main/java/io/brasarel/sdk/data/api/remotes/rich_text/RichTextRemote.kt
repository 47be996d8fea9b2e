/*
 * Fetches a post's rich content for a story and post pair from ContentApi and maps it to RichText.
 * Any exception thrown during the fetch or the mapping is returned as a failed Result instead of
 * being thrown.
 */
package io.brasarel.sdk.data.api.remotes.rich_text

import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.domain.entity.RichText

internal class RichTextRemote(private val api: ContentApi) {

    suspend fun getRichTextContent(
        storyId: Long,
        postId: Long,
    ) : Result<RichText> {
        return runCatching {
            val content = api.richPostContent(
                storyId,
                postId,
            )

            content.toEntity(postId)
        }
    }
}
