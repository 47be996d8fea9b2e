/*
 * Chat member profile with a ChatAccess level; hasAccess is derived from that level when the
 * object is constructed.
 */
package io.brasarel.sdk.domain.entity

import io.brasarel.sdk.data.types.ChatAccess

data class Member(
    val id: Long,
    val name: String,
    val email: String,
    val avatar: String?,
    val deleted: Boolean,
    val access: ChatAccess,
) {

    /**
     * Only Banned and None yield false.
     */
    val hasAccess: Boolean = when (access) {
        ChatAccess.Admin, ChatAccess.Member, ChatAccess.Reader -> true
        ChatAccess.Banned, ChatAccess.None -> false
    }

}
