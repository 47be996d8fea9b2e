/*
 * Room result type for a post: the post and reactions columns come embedded from one row, and the
 * translation, read status and media info come from related rows, each null when none matches.
 */
package io.brasarel.sdk.data.db.dto

import androidx.room.Embedded
import androidx.room.Relation
import io.brasarel.sdk.data.db.tables.MediaPlaybackInfo
import io.brasarel.sdk.data.db.tables.PostReadStatusTable
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

/**
 * Every relation keys on the parent's postId column; read matches rows by postId, while
 * translation and mediaInfo match by post_id.
 */
data class PostEntity(
    @Embedded val post: PostTable,
    @Embedded var reactions: ReactionsTable,
    @Relation(
        parentColumn = "postId",
        entityColumn = "post_id",
        entity = TranslationEntity::class
    )
    var translation: TranslationEntity?,
    @Relation(
        entityColumn = "postId",
        parentColumn = "postId"
    )
    var read: PostReadStatusTable?,
    @Relation(
        entity = MediaPlaybackInfo::class,
        entityColumn = "post_id",
        parentColumn = "postId"
    )
    var mediaInfo: MediaPlaybackInfo?,
)
