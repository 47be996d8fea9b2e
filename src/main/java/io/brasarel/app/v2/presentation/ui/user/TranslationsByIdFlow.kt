/*
 * Wraps a flow of translation lists so collectors receive maps keyed by id, using
 * TranslationsByIdCollector for each emission.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TranslationsByIdFlow(
    private val upstream: Flow<List<TranslationEntity>>,
) : Flow<Map<Long, TranslationEntity>> {
    override suspend fun collect(collector: FlowCollector<Map<Long, TranslationEntity>>) {
        // Nothing is cached, so each collector triggers its own upstream collection.
        upstream.collect(TranslationsByIdCollector(collector))
    }
}
