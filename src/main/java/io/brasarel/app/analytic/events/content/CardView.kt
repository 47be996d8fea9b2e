/*
 * Reports opening a post as "click_open_article". buildParams writes the post and story ids and a
 * channel_id from channelId, then spreads in the pairs that compatibilityParams picks by content
 * kind. Those pairs add item_type and item_url, plus a title for articles or a replacement
 * channel_id for every other kind.
 */
package io.brasarel.app.analytic.events.content

import android.os.Bundle
import androidx.core.os.bundleOf
import io.kit.base.extentions.trimTo
import io.brasarel.app.analytic.core.Event
import io.brasarel.app.analytic.analyticChannelId
import io.brasarel.app.analytic.analyticUrl
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent

class CardView(val post: PostTable) : Event("click_open_article") {

    /**
     * Order matters here: bundleOf puts the pairs in sequence and a Bundle keeps one value per
     * key, so a channel_id from compatibilityParams overwrites the String from channelId. For a
     * video post the final channel_id is post.analyticChannelId, while for an article it stays the
     * String from channelId.
     */
    override fun buildParams(): Bundle = bundleOf(
        "item_id" to post.id,
        "story_id" to post.story.id,
        "channel_id" to channelId(post.channel),
        *compatibilityParams(post)
    )

    /**
     * Each content kind maps to its own item_type string, such as Gallery to "image" and Social to
     * "quote", so the type sent does not always match the class name.
     */
    private fun compatibilityParams(post: PostTable): Array<Pair<String, Any?>> {
        // Article cuts title and url to 99 characters and keeps the earlier channel_id. The other
        // kinds take channel and url from the analytic* helpers.
        return when (val it = post.content) {
            is PostTableContent.Article -> arrayOf(
                "item_type" to "article",
                "item_title" to it.title.trimTo(99),
                "item_url" to it.url.trimTo(99),
            )
            is PostTableContent.Audio -> arrayOf(
                "item_type" to "audio",
                "channel_id" to post.analyticChannelId,
                "item_url" to post.analyticUrl,
            )
            is PostTableContent.Gallery -> arrayOf(
                "item_type" to "image",
                "channel_id" to post.analyticChannelId,
                "item_url" to post.analyticUrl,
            )
            is PostTableContent.Pdf -> arrayOf(
                "item_type" to "pdf",
                "channel_id" to post.analyticChannelId,
                "item_url" to post.analyticUrl,
            )
            is PostTableContent.RichTextPost -> arrayOf(
                "item_type" to "rich_text",
                "channel_id" to post.analyticChannelId,
                "item_url" to post.analyticUrl,
            )
            is PostTableContent.Social -> arrayOf(
                "item_type" to "quote",
                "channel_id" to post.analyticChannelId,
                "item_url" to post.analyticUrl,
            )
            is PostTableContent.Text -> arrayOf(
                "item_type" to "text",
                "channel_id" to post.analyticChannelId,
                "item_url" to post.analyticUrl,
            )
            is PostTableContent.Thread -> arrayOf(
                "item_type" to "thread",
                "channel_id" to post.analyticChannelId,
                "item_url" to post.analyticUrl,
            )
            is PostTableContent.Video -> arrayOf(
                "item_type" to "video",
                "channel_id" to post.analyticChannelId,
                "item_url" to post.analyticUrl,
            )
        }
    }
}
