/*
 * Fans each MessagingCallback event out to every registered listener in registration order.
 * Register and unregister change the list under this object's lock, and sync copies it under the
 * same lock before calling listeners outside it. A listener that registers or unregisters during a
 * callback therefore does not change the delivery already in progress.
 */
package io.brasarel.sdk.messaging

import io.brasarel.sdk.types.DB
import java.util.Vector

@Deprecated("")
class MessagingCallbacks : MessagingCallback {
    private val mCallbacks = Vector<MessagingCallback>()

    override fun onChatsChange(vararg ids: Long) {
        sync { onChatsChange(*ids) }
    }

    override fun onChatsJoin(vararg ids: Long) {
        sync { onChatsJoin(*ids) }
    }

    override fun onChatsLeave(vararg ids: Long) {
        sync { onChatsLeave(*ids) }
    }

    override fun onTypingReceived(chatId: Long) {
        sync { onTypingReceived(chatId) }
    }

    override fun onMessageDeleted(chatId: Long, messageId: Long) {
        sync { onMessageDeleted(chatId, messageId) }
    }

    override fun onAccessChanged(chatId: Long, access: DB.MemberAccess) {
        sync { onAccessChanged(chatId, access) }
    }

    override fun onConnected() {
        sync { onConnected() }
    }

    override fun onDisconnected() {
        sync { onDisconnected() }
    }

    @Synchronized
    fun register(callback: MessagingCallback) {
        // Registering the same listener twice keeps one entry, so it is called once per event.
        if (!mCallbacks.contains(callback)) mCallbacks.addElement(callback)
    }

    @Synchronized
    fun unregister(callback: MessagingCallback) {
        mCallbacks.remove(callback)
    }

    private fun sync(block: MessagingCallback.() -> Unit) {
        // snapshot under the lock, call outside of it
        val callbacks = synchronized(this) { mCallbacks.toTypedArray() }
        // An exception thrown by one listener stops delivery to the listeners after it.
        callbacks.indices.forEach { which -> block(callbacks[which]) }
    }
}
