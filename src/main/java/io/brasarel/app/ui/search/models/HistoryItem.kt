/*
 * Models search history list rows as a header, an empty-state row or a saved query, each exposing
 * an id.
 */
package io.brasarel.app.ui.search.models

import io.brasarel.sdk.domain.entity.search.PostSearchQuery

sealed class HistoryItem {
    /**
     * Header and Empty use fixed ids -1 and -2, while each Item takes the id of its wrapped query.
     */
    abstract val id: Long

    object Header : HistoryItem() {
        override val id: Long = -1L
    }

    object Empty : HistoryItem() {
        override val id: Long = -2L
    }

    data class Item(
        val item: PostSearchQuery
    ) : HistoryItem() {
        override val id: Long = item.id
    }
}
