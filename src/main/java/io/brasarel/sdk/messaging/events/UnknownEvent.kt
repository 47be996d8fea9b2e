package io.brasarel.sdk.messaging.events

import com.google.gson.JsonElement

/** A payload that matches no known event; the raw JSON is kept. */
data class UnknownEvent(
    override val timetoken: Long,
    val json: JsonElement
) : Event
