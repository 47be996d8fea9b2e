/*
 * Repository contract supplying a flow of promoted-chat lists for a given channel id.
 */
package io.brasarel.promotions.domain.repository

import io.brasarel.promotions.domain.model.PromotedChat
import kotlinx.coroutines.flow.Flow

interface ChatPromotionRepo {
    suspend fun getPromotedChats(channelId: Long): Flow<List<PromotedChat>>
}
