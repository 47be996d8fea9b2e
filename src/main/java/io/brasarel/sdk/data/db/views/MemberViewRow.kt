package io.brasarel.sdk.data.db.views

import io.brasarel.sdk.data.types.ChatAccess

/** A member of one chat: the members row joined with its chat_to_member row. */
data class MemberView(
    val id: Long,
    val name: String,
    val email: String,
    val avatar: String?,
    val chatId: Long,
    val deleted: Boolean,
    val access: ChatAccess
)
