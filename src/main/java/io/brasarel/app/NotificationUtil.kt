/*
 * Sets up the app's notification channels: init deletes a fixed list of channel ids, then creates
 * a default channel and a chat channel, each with its own raw sound resource. Every channel is
 * made through createNotificationChannel at default importance. The public createChatChannel
 * overload lets callers add more chat-style channels under their own id and name. Below API 26 the
 * channel calls are skipped, so no channels are created or deleted there.
 */
package io.brasarel.app

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Build

object NotificationUtil {

    private fun createChatChannel(context: Context) {
        val id = context.getString(R.string.chat_notification_channel_id)
        val name = context.getString(R.string.chat_notification_channel_name)
        val description = context.getString(R.string.chat_notification_channel_description)
        createNotificationChannel(context, id, name, description, getChatSound(context))
    }

    private fun createDefaultChannel(context: Context) {
        val id = context.getString(R.string.default_notification_channel_id)
        val name = context.getString(R.string.default_notification_channel_name)
        val description = context.getString(R.string.default_notification_channel_description)
        createNotificationChannel(context, id, name, description, getDefaultSound(context))
    }

    private fun createNotificationChannel(
        context: Context,
        id: String,
        name: String,
        description: String,
        sound: Uri?,
    ) {
        // Notification channels exist only on API 26+
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = android.app.NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = description
            // Both internal callers pass a resource URI, so the sound is always set for them; a
            // null sound leaves the system default.
            if (sound != null) {
                // These attributes mark the sound as a notification sound rather than media.
                val attrs = android.media.AudioAttributes.Builder()
                    .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                channel.setSound(sound, attrs)
            }
            // Calling this again with an existing id leaves the user's settings for that channel
            // in place.
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * Declared inside the object, so this extension is reachable only within NotificationUtil or
     * where its members are in scope.
     */
    fun Context.deleteNotificationChannel(id: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.deleteNotificationChannel(id)
        }
    }

    fun getChatSound(context: Context): Uri {
        val id = context.resources.getIdentifier("sound_chat", "raw", context.packageName)
        return Uri.parse("android.resource://${context.packageName}/$id")
    }

    fun getDefaultSound(context: Context): Uri {
        val id = context.resources.getIdentifier("sound_default", "raw", context.packageName)
        return Uri.parse("android.resource://${context.packageName}/$id")
    }

    fun init(context: Context) {
        // delete old notification channels
        context.deleteNotificationChannel("news_and_updates_2")
        context.deleteNotificationChannel("news_and_updates_1")
        context.deleteNotificationChannel("news_and_updates")
        context.deleteNotificationChannel("chat_mesages_2")
        context.deleteNotificationChannel("chat_mesages_1")
        context.deleteNotificationChannel("chat_mesages")
        // create new notification channels
        createDefaultChannel(context)
        createChatChannel(context)
    }

    /**
     * Takes the chat description and sound but the caller's id and name, so several chat channels
     * share one sound.
     */
    fun createChatChannel(context: Context, id: String, name: String) {
        val description = context.getString(R.string.chat_notification_channel_description)
        createNotificationChannel(context, id, name, description, getChatSound(context))
    }
}
