package io.brasarel.sdk.domain.entity.search

import java.util.Date

/**
 * Entity that represents a search query.
 *
 * @property id Entity primary identifier
 * @property query Query body
 * @property lastQueries Date of the latest query
 * @property pinned `True` if the query is pinned
 *
 * @constructor Creates a [PostSearchQuery] entity
 */
data class PostSearchQuery(
    val id: Long,
    val query: String,
    val lastQueries: Date,
    val pinned: Boolean
)
