/*
 * Attaches translations to a posts result by passing mapEntries a TranslationApplier built from
 * the map that links post ids to translations.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.base.utils.mapEntries
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

internal object PostTranslationsMerger {
    
    suspend operator fun invoke(
        postsResult: Result<List<PostEntity>>,
        translations: Map<Long, TranslationEntity>
    ): Result<List<PostEntity>> {
        // A post keeps its current translation when its id is not in the map.
        return postsResult.mapEntries(
            TranslationApplier(translations)
        )
    }
}
