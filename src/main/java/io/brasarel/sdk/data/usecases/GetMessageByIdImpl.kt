/*
 * Loads one message by id through the messaging DAO and maps it to a domain Message, or returns
 * null when no row matches.
 */
package io.brasarel.sdk.data.usecases

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.usecases.chat.GetMessageById

class GetMessageByIdImpl(private val db: AppDatabase) : GetMessageById {

    override suspend fun invoke(id: Long): Message? {
        val msg = db.messagingDao().getMessageById(id)
        return msg?.toMessage()
    }
}
