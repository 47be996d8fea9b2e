/*
 * Chat event that holds raw JSON instead of typed fields.
 */
package io.brasarel.messaging.beans.chat

import com.google.gson.JsonElement

data class UnknownEvent(
    val raw: JsonElement
) : ChatEvent()
