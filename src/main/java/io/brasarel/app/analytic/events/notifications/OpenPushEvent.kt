/*
 * Turns a push message's string map into the parameters of a "push_open" analytics event, renaming
 * each key; a key missing from the map is put into the Bundle as a null value.
 */
package io.brasarel.app.analytic.events.notifications

import android.os.Bundle
import io.kit.base.extentions.trimTo
import io.brasarel.app.analytic.core.Event

class OpenPushEvent(val map: Map<String, String>) : Event("push_open") {
    override fun buildParams(): Bundle {
        return Bundle().apply {
            putString("push_id", map["google.message_id"])
            putString("push_from", map["from"])
            // Title, message and URL pass through trimTo(99), and the ?. skips that call when the
            // key is absent.
            putString("item_title", map["title"]?.trimTo(99))
            putString("item_description", map["message"]?.trimTo(99))
            putString("item_type", map["itemType"])
            putString("item_id", map["itemId"])
            putString("story_id", map["storyId"])
            putString("channel_id", map["channelId"])
            putString("item_url", map["itemUrl"]?.trimTo(99))
        }
    }
}
