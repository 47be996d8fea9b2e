/*
 * Replaces the post's translation with the one mapped to its id, keyed by post.post.id. The
 * existing translation stays when the map has no entry.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

internal class TranslationApplier(
    private val translations: Map<Long, TranslationEntity>
) : (PostEntity) -> PostEntity {
    
    override fun invoke(post: PostEntity): PostEntity {
        return post.copy(translation = translations[post.post.id] ?: post.translation)
    }
}
