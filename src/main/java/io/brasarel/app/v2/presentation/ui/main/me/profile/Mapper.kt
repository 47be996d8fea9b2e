/*
 * Wraps a post in a feed section whose item is a post section keyed by the post's id, carrying the
 * post's channel and the caller's position, with the post entity itself attached.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.data.db.dto.FeedSectionDto
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.FeedItemSectionEntity

fun toPostSection(data: PostEntity, position: Int): FeedSectionDto =
    FeedSectionDto().apply {
        item = FeedItemSectionEntity(
            data.post.channel,
            data.post.id,
            0,
            position,
            FeedItemSectionEntity.PostSection(data.post.id),
            null,
            null
        )
        post = data
    }
