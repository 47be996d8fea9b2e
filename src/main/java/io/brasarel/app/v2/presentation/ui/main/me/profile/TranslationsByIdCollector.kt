/*
 * Converts each emitted translations list into a map keyed by id.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import kotlinx.coroutines.flow.FlowCollector

class TranslationsByIdCollector(private val collector: FlowCollector<Map<Long, TranslationEntity>>) : FlowCollector<List<TranslationEntity>> {
    override suspend fun emit(value: List<TranslationEntity>) {
        // Duplicate ids keep the last entity in the list.
        return collector.emit(value.associateBy { it.id })
    }
}
