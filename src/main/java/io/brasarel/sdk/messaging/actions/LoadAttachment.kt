/*
 * Polls the content API for one attachment until it is no longer processing or 30 attempts have
 * passed, then maps it to an item and saves it.
 */
package io.brasarel.sdk.messaging.actions

import android.util.Log

import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.beans.posts.isProcessing
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.repo.MapperUtil

import kotlinx.coroutines.delay

@Deprecated("")
class LoadAttachment(
    private val api: ContentApi,
    private val db: AppDatabase
) {
    suspend operator fun invoke(chatId: Long, itemId: Long) {
        var attempt = 0
        // Attempt is still 0 here, so this delay is zero.
        delay((1_000 * attempt).coerceAtMost(10_000).toLong())
        var attachment = api.getAttachments(chatId, listOf(itemId)).firstOrNull()
        // Poll until the attachment is processed, giving up after 30 attempts
        while (true) {
            attempt++
            Log.d("LoadAttachment", "Attempt to load attachment $itemId: $attempt, attachment: $attachment")
            if (attempt >= 30 || attachment != null && !attachment.isProcessing()) break
            // Attempt n waits n seconds, capped at 10, so attempts 1 to 9 wait 1 to 9 seconds and
            // later ones wait 10.
            delay((1_000 * attempt).coerceAtMost(10_000).toLong())
            attachment = api.getAttachments(chatId, listOf(itemId)).firstOrNull()
        }
        // An attachment still processing after 30 attempts is saved anyway. Only a missing one is
        // skipped.
        if (attachment == null) return
        val item = MapperUtil.Posts.map(attachment)?.first ?: return
        db.itemsDao().save(listOf(item))
    }
}
