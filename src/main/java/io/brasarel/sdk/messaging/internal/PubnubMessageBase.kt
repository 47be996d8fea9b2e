package io.brasarel.sdk.messaging.internal

/** Base of the (older) typed PubNub payloads built by asPubnubMessage(). */
abstract class PubnubMessage

/** A payload that is not a JSON object, kept in its printed form. */
class UnknownPubnubMessage(val json: String) : PubnubMessage()
