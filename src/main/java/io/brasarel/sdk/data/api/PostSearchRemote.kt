/*
 * Runs a paged search of one channel's posts through the API and turns each result into a post row
 * paired with its reactions row.
 */
package io.brasarel.sdk.data.api

import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.repo.MapperUtil

class PostSearchRemote(
        private val api: PostSearchApi
) {

    suspend fun search(
        channel: Long,
        query: String,
        limit: Int,
        offset: Int
    ): List<Pair<PostTable, ReactionsTable>> {
        val posts = api.search(channel, query, limit, offset).data
        return posts.mapNotNull { MapperUtil.Posts.map(it) }
    }
}
