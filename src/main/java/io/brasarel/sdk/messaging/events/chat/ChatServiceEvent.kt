package io.brasarel.sdk.messaging.events.chat

import io.brasarel.sdk.messaging.events.messages.MessageEvent

/**
 * An info payload (type "info", serviceType "chat"): a change to the chat, shown in the
 * conversation as an info row. The subclasses carry the payload's "data".
 */
abstract class ChatServiceEvent : MessageEvent()
