/*
 * Re-keys each emitted list of translations by entity id before passing it downstream.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import kotlinx.coroutines.flow.FlowCollector

class TranslationsByIdCollector(
        private val downstream: FlowCollector<Map<Long, TranslationEntity>>
) : FlowCollector<List<TranslationEntity>>{
    override suspend fun emit(value: List<TranslationEntity>) {
        // With duplicate ids the later entry replaces the earlier one; an empty list yields an
        // empty map.
        downstream.emit(value.associateBy { tt -> tt.id })
    }

}
