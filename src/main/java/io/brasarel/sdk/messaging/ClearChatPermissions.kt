package io.brasarel.sdk.messaging

import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.types.ChatAccess

internal object ClearChatPermissions : (ChatEntity?) -> ChatEntity? {
    /**
     * A null entity stays null; otherwise only permissions is reset to None.
     */
    override fun invoke(entity: ChatEntity?): ChatEntity? =
        entity?.copy(permissions = ChatAccess.None)
}
