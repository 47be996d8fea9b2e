package io.brasarel.sdk.services

import io.brasarel.sdk.net.apis.ChatService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit

class ForwardService : KoinComponent {

    /**
     * Built once per instance from the Retrofit that Koin provides.
     */
    val chatService: ChatService = get<Retrofit>().create(ChatService::class.java)

    /**
     * Отправляет карточку
     * @param channelId id канала
     * @param chat id диалога
     * @param card id пересылаемой карточки
     * @param message необязательное сообщение
     */
    suspend fun forwardCard(channelId: Long, chat: Long, card: Long, message: String?) {
        // Null and empty messages both use the overload without a message, so an empty string is
        // never sent.
        if (message.isNullOrEmpty()) {
            chatService.forwardCardAsync(channelId, chat, card).await()
        } else {
            chatService.forwardCardAsync(channelId, chat, card, message).await()
        }
    }

}
