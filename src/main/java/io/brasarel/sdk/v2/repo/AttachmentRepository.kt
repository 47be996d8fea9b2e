/*
 * Fetches a single chat attachment by asking the service for a one-id batch and logs it before
 * returning.
 */
package io.brasarel.sdk.v2.repo

import io.kit.base.LOG
import io.brasarel.sdk.pretty
import io.brasarel.sdk.v2.models.IPost
import io.brasarel.sdk.v2.network.services.AttachmentService

class AttachmentRepository {
    val service = AttachmentService()

    suspend fun getAttachmentById(chatId: Long, id: Long): IPost? {
        val attachment = service.getAttachmentsByIds(chatId, listOf(id)).firstOrNull()
        // Logs "{}" when the server returned no matching item, and null is still returned.
        LOG.d(TAG, "${attachment?.pretty() ?: "{}"}")
        return attachment
    }

    companion object {
        private const val TAG = "AttachmentRepository"
    }
}
