/*
 * Declares a non-suspending use case that exposes a flow of translation entities, where both the
 * list and each element may be null.
 */
package io.brasarel.sdk.domain.usecases.posts

import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import kotlinx.coroutines.flow.Flow

interface GetAllPostsTranslationsFlow {

    operator fun invoke(): Flow<List<TranslationEntity?>?>

}
