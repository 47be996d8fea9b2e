package io.brasarel.sdk.messaging

import io.brasarel.sdk.data.db.tables.ChatEntity

internal class PushToggleEntityUpdate (private val enabled: Boolean): (ChatEntity?) -> ChatEntity? {

    /**
     * Null stays null; otherwise only receivePush differs in the copy.
     */
    override fun invoke(entity: ChatEntity?): ChatEntity? {
        return entity?.copy(receivePush = enabled)
    }
}
