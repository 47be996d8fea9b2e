/*
 * Fetches the pending message from the API, maps it, and keeps it in an in-memory map keyed by id,
 * so later lookups by id need no network call.
 */
package io.brasarel.iam.data.repo

import io.brasarel.iam.data.api.InAppMessageApi
import io.brasarel.iam.data.mapper.toModel
import io.brasarel.iam.domain.model.InAppMessage
import io.brasarel.iam.domain.repo.InAppMessageRepo

class InAppMessageRepoImpl(
    private val api: InAppMessageApi
) : InAppMessageRepo {

    /**
     * A repeated id overwrites the earlier entry.
     */
    private val cache = mutableMapOf<Long, InAppMessage>()

    override suspend fun getInAppMessage(): InAppMessage =
        api.getIncompleteInAppMessage().toModel().also { cache[it.id] = it }

    /**
     * Null for any id not fetched earlier by this instance.
     */
    override fun getInAppMessageById(id: Long): InAppMessage? = cache[id]

    // Failures are ignored.
    override suspend fun setInAppMessageCompleted(id: Long) {
        runCatching { api.setInAppMessageComplete(id) }
    }
}
