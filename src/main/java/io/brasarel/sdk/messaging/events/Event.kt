package io.brasarel.sdk.messaging.events

/**
 * A payload read from a PubNub channel by PubnubDeserializer; timetoken is the envelope
 * timetoken that json() writes into the payload.
 */
interface Event {
    val timetoken: Long
}
