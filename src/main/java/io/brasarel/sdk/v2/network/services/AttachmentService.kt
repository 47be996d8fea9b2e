/*
 * Builds the AttachmentApi client from the Retrofit instance in Koin's root scope and fetches
 * several chat items in one request.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.sdk.v2.network.services

import io.brasarel.sdk.v2.models.IPost
import io.brasarel.sdk.v2.network.apis.AttachmentApi
import org.koin.core.component.KoinComponent
import retrofit2.Retrofit

class AttachmentService: KoinComponent {
    val api = getKoin().scopeRegistry.rootScope.get<Retrofit>().create(AttachmentApi::class.java)

    suspend fun getAttachmentsByIds(chatId: Long, ids: List<Long>): List<IPost> {
        // Ids [4, 9] become "4,9"; any null entries in the reply are then dropped.
        val idParam = ids.joinToString(",")
        return api.getAttachmentsByIds(chatId, idParam).filterNotNull()
    }
}
