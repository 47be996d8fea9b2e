/*
 * Turns JSON payloads received over PubNub into typed PubnubMessage objects. asPubnubMessage is
 * the entry point: for a JSON object it reads the "descriptor" string and hands the element to one
 * of four parsers, for chat messages, chat read receipts, user service events or channel service
 * events. A non-object element becomes an UnknownPubnubMessage holding the pretty-printed text.
 * The chat parser branches on "type" and, for info messages, on "subtype" plus the keys found in
 * the "data" object, so the order of its branches decides which message class is built. Enum
 * fields are read by passing the raw string through Gson against the enum class, and unrecognized
 * chat payloads are thrown as IllegalStateException carrying the pretty-printed JSON.
 */
package io.brasarel.sdk.messaging.internal

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import io.brasarel.sdk.GSON
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.messaging.Descriptor
import io.brasarel.sdk.messaging.internal.chat.InfoChatAccessTypeMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatChangeMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatCreateMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatLevelMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatPayloadMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatUserAccessTypeMessage
import io.brasarel.sdk.messaging.internal.chat.InfoPinContentMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUnPinContentMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUserJoinMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUserLeaveMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUsersAddedMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUsersRemovedMessage
import io.brasarel.sdk.messaging.internal.chat.SharedCardMessage
import io.brasarel.sdk.messaging.internal.chat.TextPubnubMessage
import io.brasarel.sdk.messaging.internal.infos.SMChangePublicChat
import io.brasarel.sdk.messaging.internal.infos.SMCreateChat
import io.brasarel.sdk.messaging.internal.infos.SMCreatePublicChat
import io.brasarel.sdk.messaging.internal.infos.SMDeletePublicChat
import io.brasarel.sdk.messaging.internal.infos.SMEmpty
import io.brasarel.sdk.messaging.internal.infos.SMJoinChat
import io.brasarel.sdk.messaging.internal.infos.SMLeaveChat
import io.brasarel.sdk.messaging.internal.infos.SMMentioned
import io.brasarel.sdk.messaging.internal.infos.SMRemoveChat
import io.brasarel.sdk.messaging.internal.receipts.ChatReadReceiptsMessage
import io.brasarel.sdk.messaging.internal.receipts.UserReadReceiptsMessage
import io.brasarel.sdk.other.optString
import io.brasarel.sdk.types.DB.ChatAccessType
import io.brasarel.sdk.types.DB.ChatType
import io.brasarel.sdk.types.DB.MemberAccess
import io.brasarel.sdk.types.DB.PinnedType
import io.brasarel.sdk.types.DB.PinnedType.Editorial
import io.brasarel.sdk.types.DB.PinnedType.Story

/**
 * Maps channel service events to public-chat create, change or remove messages; any other
 * serviceType and action pair yields SMEmpty rather than an exception.
 */
fun JsonElement.asChannelServiceMessage() : PubnubMessage {
    val serviceType = optString("serviceType")
    val action = optString("action")

    // Each branch reads chatId with asLong and uses that one value for all three constructor
    // arguments, so a matched event without chatId fails with an exception instead of returning
    // SMEmpty.
    return when {
        serviceType == "channel" && action == "create" -> {
            SMCreatePublicChat(asJsonObject.get("chatId").asLong, asJsonObject.get("chatId").asLong, asJsonObject.get("chatId").asLong)
        }
        serviceType == "channel" && action == "change" -> {
            SMChangePublicChat(asJsonObject.get("chatId").asLong, asJsonObject.get("chatId").asLong, asJsonObject.get("chatId").asLong)
        }
        serviceType == "channel" && action == "remove" -> {
            SMDeletePublicChat(asJsonObject.get("chatId").asLong, asJsonObject.get("chatId").asLong, asJsonObject.get("chatId").asLong)
        }
        else -> SMEmpty()
    }
}

/**
 * Parses messages sent on a chat channel; unlike the user and channel parsers it has no empty
 * fallback and throws for any type or subtype it does not recognize.
 */
fun JsonElement.asChatPubnubMessage(): PubnubMessage {
    val type = optString("type")
    val subtype = optString("subtype")

    return when {
        // Gson maps the whole text message onto TextPubnubMessage; a missing authorName only
        // writes the raw JSON to the debug log, and the message is still returned.
        type == "text" -> {
            val m: TextPubnubMessage = GSON.instance().fromJson(this, TextPubnubMessage::class.java)
            if (m.authorName == null) Log.d("TEST_TEST", this.pretty())
            return m
        }
        // The card type is fixed to Editorial, the card id and title come from the nested data
        // object, and a missing text becomes an empty string; the author id is read from "author",
        // while info messages use "actionAuthor".
        type == "post" -> {
            SharedCardMessage(
                    messageId = asJsonObject.get("id").asLong,
                    chatId = asJsonObject.get("chatId").asLong,
                    authorId = asJsonObject.get("author").asLong,
                    authorName = asJsonObject.get("authorName").asString,
                    type = GSON.instance().fromJson(asJsonObject.get("chatType").asString, ChatType::class.java),
                    timestamp = asJsonObject.get("timestamp").asLong,
                    message = optString("text") ?: "",
                    cardId = asJsonObject.get("data").asJsonObject.get("id").asLong,
                    cardType = Editorial,
                    cardTitle = asJsonObject.get("data").asJsonObject.get("title").asString
            )
        }
        type == "info" -> {
            // The data object and the six header fields below are read before any subtype is
            // examined, so an info message missing any of them throws before dispatch.
            val dataObject = asJsonObject.get("data").asJsonObject

            val id = asJsonObject.get("id").asLong
            val chatId = asJsonObject.get("chatId").asLong
            val authorId = asJsonObject.get("actionAuthor").asLong
            val authorName = asJsonObject.get("actionAuthorName").asString
            val chatType = GSON.instance().fromJson(asJsonObject.get("chatType").asString, ChatType::class.java)
            val timestamp = asJsonObject.get("timestamp").asLong

            // Branches are tried top to bottom, and the "change" ones test data keys in the order
            // oldPinned, story, item, accessType, payload, level, then fall back to a generic
            // change; for example, data holding both "oldPinned" and "story" yields only an unpin
            // message.
            when {
                // When oldPinned has no "type", optString gives null, Gson returns null for a null
                // string, and the Elvis operator falls back to Story.
                subtype == "change" && dataObject.has("oldPinned") -> {
                    InfoUnPinContentMessage(
                            id,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            GSON.instance().fromJson(dataObject.get("oldPinned").optString("type"), PinnedType::class.java)
                                    ?: Story,
                            dataObject.get("oldPinned").asJsonObject.get("id").asLong,
                            dataObject.get("oldPinned").asJsonObject.get("title").asString
                    )
                }
                // A "story" key always pins with type Story; only its id and title are read.
                subtype == "change" && dataObject.has("story") -> {
                    InfoPinContentMessage(
                            id,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            Story,
                            dataObject.get("story").asJsonObject.get("id").asLong,
                            dataObject.get("story").asJsonObject.get("title").asString
                    )
                }
                // The pinned type comes from the item itself and its title defaults to an empty
                // string; tryWithLog logs the data object before rethrowing if any of these reads
                // fails.
                subtype == "change" && dataObject.has("item") -> {
                    tryWithLog(dataObject) {
                        InfoPinContentMessage(
                                id,
                                chatId,
                                authorId,
                                authorName,
                                chatType,
                                timestamp,
                                GSON.instance().fromJson(dataObject.get("item").asJsonObject.get("type").asString, PinnedType::class.java),
                                dataObject.get("item").asJsonObject.get("id").asLong,
                                dataObject.get("item").optString("title") ?: ""
                        )
                    }

                }
                // The access type string is converted to ChatAccessType through Gson.
                subtype == "change" && dataObject.has("accessType") -> {
                    InfoChatAccessTypeMessage(
                            id,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            GSON.instance().fromJson(dataObject.get("accessType").asString, ChatAccessType::class.java)
                    )
                }
                // The payload is passed on as a raw string without further parsing.
                subtype == "change" && dataObject.has("payload") -> {
                    InfoChatPayloadMessage(
                        id,
                        chatId,
                        authorId,
                        authorName,
                        chatType,
                        timestamp,
                        dataObject.get("payload").asString
                    )
                }
                // The level is kept as a string rather than converted to an enum.
                subtype == "change" && dataObject.has("level") -> {
                    InfoChatLevelMessage(
                            id,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            dataObject.get("level").asString
                    )
                }
                // A change without any of the keys above maps the whole data object through Gson
                // onto InfoChatChangeMessage.Data.
                subtype == "change" -> {
                    InfoChatChangeMessage(
                            id,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            GSON.instance().fromJson(dataObject, InfoChatChangeMessage.Data::class.java)
                    )
                }
                // Each entry of "users" becomes an id paired with its MemberAccess; a
                // changeUsersAccess message without "users" reaches the final else and throws.
                subtype == "changeUsersAccess" && dataObject.has("users") -> {
                    InfoChatUserAccessTypeMessage(
                            id,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            dataObject.get("users").asJsonArray.map {
                                InfoChatUserAccessTypeMessage.UserAccess(
                                        it.asJsonObject.get("id").asLong,
                                        GSON.instance().fromJson(it.asJsonObject.get("access").asString, MemberAccess::class.java)
                                )
                            }
                    )
                }
                // A "self" key marks the acting user joining on their own, so only the header
                // fields are carried.
                subtype == "join" && dataObject.has("self") -> {
                    InfoUserJoinMessage(
                            id,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp
                    )
                }
                // Same rule as the self-join branch: "self" means the author left, and no user
                // list is read.
                subtype == "leave" && dataObject.has("self") -> {
                    InfoUserLeaveMessage(
                            id,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp
                    )
                }
                // Without "self", the "users" and "userNames" arrays are both required and are
                // read into two lists in their array order.
                subtype == "join" && !dataObject.has("self") -> {
                    InfoUsersAddedMessage(
                            id,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            dataObject.get("users").asJsonArray.map { it.asLong },
                            dataObject.get("userNames").asJsonArray.map { it.asString }
                    )
                }
                // Mirrors the added-users branch: both arrays must be present or the conversion
                // throws.
                subtype == "leave" && !dataObject.has("self") -> {
                    InfoUsersRemovedMessage(
                            id,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            dataObject.get("users").asJsonArray.map { it.asLong },
                            dataObject.get("userNames").asJsonArray.map { it.asString }
                    )
                }
                // chatName is optional; a missing, null or non-string value becomes an empty
                // string through asStringOrNull.
                subtype == "create" -> {
                    InfoChatCreateMessage(
                            id,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            (dataObject.get("chatName")?.asStringOrNull() ?: "")
                    )
                }
                // The shared card's id and title come straight from the data object, its text is
                // empty, and its card type is fixed to Editorial.
                subtype == "sharedContentPosted" -> {
                    SharedCardMessage(
                            id,
                            chatId,
                            authorId,
                            authorName,
                            chatType,
                            timestamp,
                            "",
                            dataObject.get("id").asLong,
                            Editorial,
                            dataObject.get("title").asString
                    )
                }
                else -> throw IllegalStateException(this.pretty().toString())
            }
        }
        else -> {
            // The data object is read for every non-text, non-post message, so one without it fails here
            asJsonObject.get("data").asJsonObject
            // Even when the data object is present, the message is rejected with its
            // pretty-printed JSON as the exception text.
            throw IllegalStateException(this.pretty().toString())
        }
    }
}

/**
 * Accepts only a "readReceipt" service type and throws for anything else, unlike the user and
 * channel parsers, which fall back to SMEmpty.
 */
fun JsonElement.asChatReadReceiptsMessage() : PubnubMessage {
    val serviceType = optString("serviceType")
    if (serviceType == "readReceipt") {
        return ChatReadReceiptsMessage(
                asJsonObject.get("chatId").asLong,
                asJsonObject.get("lastReadMessage").asLong
        )
    }

    throw IllegalStateException(this.pretty().toString())
}

fun JsonElement.asUserServiceMessage() : PubnubMessage {
    val serviceType = optString("serviceType")
    val action = optString("action")

    return when {
        serviceType == "user" && action == "readReceiptChange" -> {
            // Both the keys and the string values of readReceipts are converted with toLong, so
            // {"42":"1007"} yields Receipt(42, 1007); a non-numeric key or value throws
            // NumberFormatException.
            val readReceipts = asJsonObject.get("readReceipts").asJsonObject
            UserReadReceiptsMessage(readReceipts.keySet().map { it.toLong() to readReceipts.get(it).asString.toLong() }
                    .map { UserReadReceiptsMessage.Receipt(it.first, it.second) }
            )
        }
        // The create, leave, remove, join and mention actions all build their message from chatId
        // repeated three times; unknown actions give SMEmpty.
        serviceType == "user" && action == "create" -> {
            SMCreateChat(
                    asJsonObject.get("chatId").asLong,
                    asJsonObject.get("chatId").asLong,
                    asJsonObject.get("chatId").asLong
            )
        }
        serviceType == "user" && action == "leave" -> {
            SMLeaveChat(
                    asJsonObject.get("chatId").asLong,
                    asJsonObject.get("chatId").asLong,
                    asJsonObject.get("chatId").asLong
            )
        }
        serviceType == "user" && action == "remove" -> {
            SMRemoveChat(
                    asJsonObject.get("chatId").asLong,
                    asJsonObject.get("chatId").asLong,
                    asJsonObject.get("chatId").asLong
            )
        }
        serviceType == "user" && action == "join" -> {
            SMJoinChat(
                    asJsonObject.get("chatId").asLong,
                    asJsonObject.get("chatId").asLong,
                    asJsonObject.get("chatId").asLong
            )
        }
        serviceType == "user" && action == "mention" -> {
            SMMentioned(
                    asJsonObject.get("chatId").asLong,
                    asJsonObject.get("chatId").asLong,
                    asJsonObject.get("chatId").asLong
            )
        }
        else -> SMEmpty()
    }
}

/**
 * Dispatches on the kind of element: only JSON objects are decoded, and anything else is wrapped
 * unparsed.
 */
fun JsonElement.asPubnubMessage() : PubnubMessage {
    return if (this.isJsonObject) {
        // An object without a descriptor fails here with a NullPointerException from the non-null
        // assertion.
        val type = optString("descriptor")!!
        // Descriptors are checked in this order and the first match wins; an unmatched one is
        // logged through printToLog, and error then throws an IllegalStateException built from
        // that call's result.
        when {
            Descriptor.CHAT.match(type) -> asChatPubnubMessage()
            Descriptor.CHAT_RECEIPTS.match(type) -> asChatReadReceiptsMessage()
            Descriptor.USER.match(type) -> asUserServiceMessage()
            Descriptor.CHANNEL.match(type) -> asChannelServiceMessage()
            else -> error(pretty().printToLog())
        }
    } else UnknownPubnubMessage(pretty())
}

/**
 * Returns text only for JSON string primitives; numbers, booleans, JsonNull, arrays and objects
 * all give null.
 */
private fun JsonElement.asStringOrNull(): String? {
    return if (this is JsonPrimitive && this.isString) {
        this.asString
    } else {
        null
    }
}

/**
 * Parses the receiver through Gson into T; reified T lets T::class.java be resolved at each inline
 * call site.
 */
private inline fun <reified T> String.genum(): T {
    return GSON.instance().fromJson(this, T::class.java)
}

/**
 * Runs the block and returns its value; on any Exception it logs the pretty-printed "any"
 * argument, passing "tryWithLog" to printToLog, and rethrows the same exception, so callers still
 * see the original failure. Throwables that are not Exceptions pass through without logging.
 */
fun <T> tryWithLog(any: Any, block: () -> T): T {
    try {
        return block()
    } catch (e: Exception) {
        any.pretty().printToLog("tryWithLog")
        throw e
    }
}
