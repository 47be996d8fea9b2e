/*
 * Models a chat with its settings, counters and the current viewer's access level, from which
 * write ability and following status are derived.
 */
package io.brasarel.sdk.domain.entity

import java.util.Date

data class Chat(
    val id: Long,
    val channelId: Long?,
    val name: String,
    val description: String?,
    val type: Type,
    val accessType: AccessType,
    val permissions: Access,
    val created: Date,
    val updated: Date,
    val receivePush: Boolean,
    val image: String?,
    val unread: Int,
    val usersCount: Int,
    val recipientId: Long?,
    val storyIdPinned: Long
) {
    enum class Type {
        Direct,
        Group
    }

    enum class AccessType {
        Private,
        PublicRead,
        PublicWrite
    }

    /**
     * Only Admin and Member can write; Reader follows the chat without being able to write.
     */
    enum class Access(val canWrite: Boolean) {
        Admin(true),
        Member(true),
        Reader(false),
        Banned(false),
        None(false),
    }

    /**
     * The when covers every Access constant, so a new constant must be placed in one branch here.
     */
    fun following(): Boolean = when (permissions) {
        Access.Admin, Access.Reader, Access.Member -> true
        Access.Banned, Access.None -> false
    }
}
