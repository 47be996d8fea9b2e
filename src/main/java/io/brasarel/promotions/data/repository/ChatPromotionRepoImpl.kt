/*
 * Turns a channel's promoted chat beans from PostsApi into domain PromotedChat values.
 * getPromotedChats wraps the API call in a flow, and toPromotedChat converts each bean, filling
 * absent fields with defaults.
 */
package io.brasarel.promotions.data.repository

import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.domain.repository.ChatPromotionRepo
import io.brasarel.sdk.data.api.Types
import io.brasarel.sdk.data.api.beans.chat.ChatBean
import io.brasarel.sdk.data.api.posts.PostsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date

/**
 * The promoted chats of a channel from GET /api/v4/channels/{id}/chats/promotions, one emission per
 * collection. Chats without an id are dropped.
 */
class ChatPromotionRepoImpl(private val api: PostsApi) : ChatPromotionRepo {

    /**
     * The flow is cold: the request runs only when a collector subscribes, runs again on each new
     * collection, and an API exception reaches the collector.
     */
    override suspend fun getPromotedChats(channelId: Long): Flow<List<PromotedChat>> = flow {
        emit(api.getPromotedChats(channelId).chats.mapNotNull { it.toPromotedChat() })
    }
}

/**
 * Returns null when chatId is null, which mapNotNull then drops. Only the Private access type
 * gives GroupChat; any other or a null type gives PublicChat. The image falls back to the first
 * thumbnail that has an image. Missing dates become the epoch, and a missing updated takes created
 * first: created set and updated null gives updated equal to created.
 */
internal fun ChatBean.toPromotedChat(): PromotedChat? = chatId?.let { id ->
    PromotedChat(
        chatId = id,
        type = if (accessType == Types.Chats.AccessType.Private) PromotedChat.Type.GroupChat else PromotedChat.Type.PublicChat,
        title = name.orEmpty(),
        image = image?.url ?: thumbnails?.firstNotNullOfOrNull { it.image },
        created = created ?: Date(0),
        updated = updated ?: created ?: Date(0),
    )
}
