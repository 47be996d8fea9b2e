/*
 * Declares a non-suspending use case that exposes a flow of reaction rows, where both the list and
 * each element may be null.
 */
package io.brasarel.sdk.domain.usecases.posts

import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.Flow

interface GetAllPostsReactionsFlow {

    operator fun invoke(): Flow<List<ReactionsTable?>?>

}
