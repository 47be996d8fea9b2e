/*
 * Defines chat type aliases and the PubNub channel scheme: each chat uses four channels built from
 * two prefixes, and regexes with String predicates tell the channel kinds apart.
 */
package io.brasarel.messaging

typealias ChatUuid = Long
typealias MessageId = Long
/** A chat's id. */
typealias ChatID = Long
/** A PubNub timetoken of a chat event. */
typealias ChatEventID = Long

internal const val MESSAGES_CHANNEL_PREFIX = "chat"
internal const val CHAT_RECEIPTS_CHANNEL_PREFIX = "read-receipts"

/**
 * These two prefixes are used here only to recognise user and channel service channels.
 */
private const val CHANNEL_CHANNEL_PREFIX = "channel-service"
private const val USER_CHANNEL_PREFIX = "user-service"

/**
 * Anchored at both ends, so chat.7 is a messages channel while chat.7-pnpres and chat.7.changes
 * match only their own patterns.
 */
val PATTERN_CHAT_MESSAGES_CHANNEL = Regex("^$MESSAGES_CHANNEL_PREFIX.\\d*\$")
val PATTERN_CHAT_PRESENCE_CHANNEL = Regex("^$MESSAGES_CHANNEL_PREFIX.\\d*-pnpres\$")
val PATTERN_CHAT_CHANGES_CHANNEL = Regex("^$MESSAGES_CHANNEL_PREFIX\\.\\d+.changes\$")
val PATTERN_CHAT_RECEIPTS_CHANNEL = Regex("^$CHAT_RECEIPTS_CHANNEL_PREFIX\\.\\d+\$")
val PATTERN_USER_CHANNEL = Regex("^$USER_CHANNEL_PREFIX\\.\\d+\$")
val PATTERN_CHANNEL_CHANNEL = Regex("^$CHANNEL_CHANNEL_PREFIX\\.\\d+\$")


fun String.isUser() = matches(PATTERN_USER_CHANNEL)
fun String.isChannel() = matches(PATTERN_CHANNEL_CHANNEL)

fun String.isMessages() = matches(PATTERN_CHAT_MESSAGES_CHANNEL)
fun String.isPresence() = matches(PATTERN_CHAT_PRESENCE_CHANNEL)
fun String.isChanges() = matches(PATTERN_CHAT_CHANGES_CHANNEL)
fun String.isReceipts() = matches(PATTERN_CHAT_RECEIPTS_CHANNEL)

/**
 * In these pairs, first is the chat id and second is the message id.
 */
fun Pair<ChatUuid, MessageId>.getChatId() = first
fun Pair<ChatUuid, MessageId>.getMessageId() = second


internal val ChatUuid.messages: String get()
    = "$MESSAGES_CHANNEL_PREFIX.$this"

val ChatUuid.presence: String get()
= "$MESSAGES_CHANNEL_PREFIX.$this-pnpres"

val ChatUuid.changes: String get()
    = "$MESSAGES_CHANNEL_PREFIX.$this.changes"

val ChatUuid.receipts: String get()
    = "$CHAT_RECEIPTS_CHANNEL_PREFIX.$this"

/**
 * Same order subscribe uses; the list form flattens, so ids 1 and 2 give eight names.
 */
val ChatUuid.descriptors: List<String> get()
    = listOf(
        this.messages,
        this.presence,
        this.changes,
        this.receipts
    )

val List<ChatUuid>.descriptors get() =
    map { listOf(it.messages, it.presence, it.changes, it.receipts) }
        .flatten()
