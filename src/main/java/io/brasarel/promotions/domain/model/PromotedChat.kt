package io.brasarel.promotions.domain.model

import java.util.Date

/**
 * Equality covers every field, so the adapters treat any field change as changed content.
 */
data class PromotedChat(
    val chatId: Long,
    val type: Type, // type of chat
    val title: String, // chat's title
    val image: String?, // chat's image
    val created: Date,
    val updated: Date,
) {
    enum class Type {
        GroupChat,
        PublicChat,
    }
}
