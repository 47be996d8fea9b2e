/*
 * Returns the translation DAO's observe Flow unchanged, so callers get lists of TranslationEntity
 * rows as the database provides them, with no conversion.
 */
package io.brasarel.sdk.data.usecases.post

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.sdk.domain.usecases.posts.GetAllPostsTranslationsFlow
import kotlinx.coroutines.flow.Flow

class GetAllPostsTranslationsFlowImpl(private val db: AppDatabase) : GetAllPostsTranslationsFlow {

    override operator fun invoke(): Flow<List<TranslationEntity>> {
        return db.translationDao().observe()
    }

}
