/*
 * Offers a translations-list flow as a flow of id-keyed maps; every collection restarts the source
 * and maps each list through TranslationsByIdCollector.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TranslationsByIdFlow(private val source: Flow<List<TranslationEntity>>) : Flow<Map<Long, TranslationEntity>> {
    override suspend fun collect(collector: FlowCollector<Map<Long, TranslationEntity>>) {
        return source.collect(TranslationsByIdCollector(collector))
    }
}
