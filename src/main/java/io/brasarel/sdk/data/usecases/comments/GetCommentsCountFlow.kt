package io.brasarel.sdk.data.usecases.comments

import io.brasarel.sdk.data.db.AppDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetCommentsCountFlow(
    private val db: AppDatabase
) {
    operator fun invoke(): Flow<Map<Long, Int>> {
        return db.allPostsDao()
            // Returns a list of id and comment count entries
            .getCommentsCountFlow()!!
            // transform the entries into a map of id to count
            .map { comments ->
                comments.orEmpty().filterNotNull().associate {
                    // If the list holds the same id twice, associate keeps the later count.
                    it.id to it.count
                }
            }
    }
}
