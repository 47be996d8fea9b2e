/*
 * Listener for chat change, join, leave, typing, deletion, access and connection events; every
 * method has an empty default, so implementers override only what they need.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.types.DB

@Deprecated("")
interface MessagingCallback {
    fun onChatsChange(vararg ids: Long) {}
    fun onChatsJoin(vararg ids: Long) {}
    fun onChatsLeave(vararg ids: Long) {}
    fun onTypingReceived(chatId: Long) {}
    fun onMessageDeleted(chatId: Long, messageId: Long) {}
    fun onAccessChanged(chatId: Long, access: DB.MemberAccess) {}
    fun onConnected() {}
    fun onDisconnected() {}
}
