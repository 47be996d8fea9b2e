package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.base.utils.mapEntries
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

// Uses the translation known for a post id, or keeps the post's own translation.
fun mapTranslations(
    result: Result<List<PostEntity>>,
    translations: Map<Long, TranslationEntity>
) = result.mapEntries { p ->
    val t = translations[p.post.id]
    // Only the translation field is replaced; other fields of the entry carry over as they are.
    p.copy(
        translation = t ?: p.translation
    )
}
