/*
 * Records the local user's read position in a chat and announces it. A Room transaction advances
 * the stored self position. Only when it advanced are receipts published, first to the chat's
 * receipts channel and then to the user's own channel.
 */
package io.brasarel.sdk.messaging.actions

import android.util.Log
import androidx.room.withTransaction
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.ReceiptsEntity
import io.brasarel.sdk.messaging.Descriptor
import io.brasarel.sdk.messaging.Timetoken
import io.brasarel.sdk.messaging.utils.fire
import io.brasarel.sdk.other.json
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated("")
internal class SaveMessageRead(
  val db: AppDatabase
) {
  private val pubnub = Brasarel.messaging.mPubNub

  private suspend fun sendChatReadReceipts(chatId: Long, messageId: Long) {
    val descriptor = Descriptor.CHAT_RECEIPTS.descriptor(chatId)
    val json = json {
      "chatId" to chatId
      "messageId" to messageId
    }
    pubnub.publish(descriptor, json).fire()
  }

  private suspend fun sendMyReadReceipts(chatId: Long) {
    // With no stored user info the user channel is unknown, so nothing is sent.
    val userInfo = db.userInfoDao().get() ?: return
    val descriptor = Descriptor.USER.descriptor(userInfo.userId)
    // Every chat with a self position becomes a string entry, and the current chat's entry is then
    // overwritten with the current timetoken.
    val receipts = db.receiptsDao().all()
      .filter { it.self != null }
      .associate { it.chatId.toString() to it.self.toString() }
      .toMutableMap()
    receipts[chatId.toString()] = Timetoken.now().timetoken.toString()
    val json = json {
      receipts.forEach { (chat, timetoken) -> chat to timetoken }
    }
    pubnub.publish(descriptor, json, true).fire()
  }

  suspend operator fun invoke(chatId: Long, messageId: Long): Unit =
    withContext(Dispatchers.IO) {
      var savedNewReceipts = false

      // Only move the stored read position forward, never back
      db.withTransaction {
        val dao = db.receiptsDao()
        val entity = dao.get(chatId)
          ?: ReceiptsEntity(chatId, self = null, other = null)

        // An equal position counts too: with 10 stored, messageId 10 saves and republishes, while
        // messageId 9 changes nothing.
        savedNewReceipts = entity.self == null || entity.self <= messageId
        if (savedNewReceipts) {
          dao.save(entity.copy(self = messageId))
        }
      }

      if (!savedNewReceipts) return@withContext
      sendChatReadReceipts(chatId, messageId)

      // Failures here are only logged, while an exception from the chat publish above is not
      // caught.
      runCatching {
        sendMyReadReceipts(chatId)
      }.onSuccess {
        Log.d("SaveMessageRead", "success")
      }.onFailure {
        Log.d("SaveMessageRead", "error", it)
      }
    }
}
