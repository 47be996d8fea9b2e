/*
 * Holds a list of chats plus a token string read from JSON. Each chat carries a type and an access
 * level. The access level's three flags say whether the chat may be read, written or administered.
 */
package io.brasarel.editor.data.api

import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Specifies chat targets which the user can access.
 */
data class TargetChatsBean(
    @JsonProperty("chats") val chats: List<Chat>,
    @JsonProperty("token") val token: String,
) {
    @Suppress("unused")
    data class Chat(
        @JsonProperty("chatId") val chatId: Long,
        @JsonProperty("channelId") val channelId: Long,
        @JsonProperty("name") val name: String,
        @JsonProperty("type") val type: Type,
        @JsonProperty("access") private val _access: Access?,
    ) {
        /**
         * Access to this chat. [Access.None] will be returned if no access was sent.
         */
        val access get() = _access ?: Access.None

        /**
         * Flags build up in order: Reader reads, Writer adds write, Admin adds admin. Banned and
         * None grant nothing.
         */
        enum class Access(
            val read: Boolean,
            val write: Boolean,
            val admin: Boolean,
        ) {
            /**
             * Jackson maps unknown access strings here only when
             * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE is enabled. Otherwise None is reached
             * only through the getter's null fallback.
             */
            @JsonEnumDefaultValue
            None(false, false, false),

            @JsonProperty("banned")
            Banned(false, false, false),

            @JsonProperty("r")
            Reader(true, false, false),

            @JsonProperty("rw")
            Writer(true, true, false),

            @JsonProperty("admin")
            Admin(true, true, true),
        }

        enum class Type {
            @JsonProperty("p2p") Direct,
            @JsonProperty("group") Group,
        }
    }
}
