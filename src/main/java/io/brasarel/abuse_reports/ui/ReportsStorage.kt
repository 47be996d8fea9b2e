package io.brasarel.abuse_reports.ui

import android.content.Context
import androidx.core.content.edit

/**
 * Remembers on this device which targets were reported, so each is reported once. Kept in the
 * SharedPreferences file "abuse_reports", one key per target type and id.
 */
class ReportsStorage(context: Context) {
    private val prefs = context.getSharedPreferences("abuse_reports", Context.MODE_PRIVATE)

    private fun isSent(target: String, id: Long) = prefs.getBoolean("$target:$id", false)

    private fun saveSent(target: String, id: Long) = prefs.edit { putBoolean("$target:$id", true) }

    fun isChatReportSent(id: Long) = isSent("chat", id)
    fun isPostReportSent(id: Long) = isSent("post", id)
    fun isUserReportSent(id: Long) = isSent("user", id)
    fun isCommentReportSent(id: Long) = isSent("comment", id)
    fun isMessageReportSent(id: Long) = isSent("message", id)

    fun saveChatReportSent(id: Long) = saveSent("chat", id)
    fun savePostReportSent(id: Long) = saveSent("post", id)
    fun saveUserReportSent(id: Long) = saveSent("user", id)
    fun saveCommentReportSent(id: Long) = saveSent("comment", id)
    fun saveMessageReportSent(id: Long) = saveSent("message", id)
}
