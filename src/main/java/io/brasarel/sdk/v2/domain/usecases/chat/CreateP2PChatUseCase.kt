/*
 * Creates a direct chat with one user in a channel through the API, caches it in the local
 * database, joins it on the messaging client, and returns its id.
 */
package io.brasarel.sdk.v2.domain.usecases.chat

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.chat.data.api.asEntity
import io.brasarel.sdk.chat.data.cache.asTable
import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.data.api.beans.chat.CreateDirectChatRequest
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.messaging.PubnubMessaging

class CreateP2PChatUseCase(
    private val api: ChatApi,
    private val db: AppDatabase
){
    /**
     * Read from Brasarel once, when this use case is created.
     */
    val messaging: PubnubMessaging = Brasarel.messaging

    suspend operator fun invoke(channelId: Long, userId: Long): Long{
        val chatBean = api.createChat(
            channelId, CreateDirectChatRequest(
                null, listOf(userId)
            )
        )
        val entity = chatBean.asEntity().asTable()
        // If the API call throws, nothing is cached or joined; the id returned is the one on the
        // converted table entity.
        db.chatsDao().addChat(entity)
        messaging.joinChat(entity.id)
        return entity.id
    }
}
