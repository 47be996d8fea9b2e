/*
 * Builds and parses channel names that join a fixed text shape with a numeric id, for users,
 * channels, chats, chat presence, read receipts and chat changes. Each IDescriptor instance turns
 * an id into a name with descriptor, tests whether a name has its shape with match, and turns a
 * name back into a Long with raw. The String and Long overloads give the same text:
 * descriptor(42L) and descriptor("42") both yield "chat.42" for CHAT.
 */
package io.brasarel.sdk.messaging

import java.util.regex.Pattern

object Descriptor {
    val USER: IDescriptor = object : IDescriptor {
        private val PREFIX = "user-service."
        // The pattern is anchored at both ends, so find succeeds only when the whole key is the
        // prefix plus digits: "user-service.7" matches, "user-service.7a" does not.
        private val REGEX = Pattern.compile("^user-service\\.\\d+$")

        override fun descriptor(key: String): String {
            // The key is not checked, so a non-numeric key gives a name that match rejects and raw
            // cannot parse.
            return PREFIX + key
        }

        override fun descriptor(key: Long): String {
            return PREFIX + key
        }

        override fun match(key: String): Boolean {
            return REGEX.matcher(key).find()
        }

        override fun raw(descriptor: String): Long {
            // raw removes every occurrence of the prefix and parses what is left:
            // "user-service.42" gives 42, while leftover non-digit text makes toLong throw
            // NumberFormatException.
            return descriptor.replace(PREFIX, "").toLong()
        }
    }

    val CHANNEL: IDescriptor = object : IDescriptor {
        private val PREFIX = "channel-service."
        private val REGEX = Pattern.compile("^channel-service\\.\\d+$")

        override fun descriptor(key: String): String {
            return PREFIX + key
        }

        override fun descriptor(key: Long): String {
            return PREFIX + key
        }

        override fun match(key: String): Boolean {
            return REGEX.matcher(key).find()
        }

        override fun raw(descriptor: String): Long {
            return descriptor.replace(PREFIX, "").toLong()
        }
    }

    val CHAT: IDescriptor = object : IDescriptor {
        private val REGEX = Pattern.compile("^chat\\.\\d+$")

        override fun descriptor(key: String): String {
            return "chat.$key"
        }

        override fun descriptor(key: Long): String {
            return "chat.$key"
        }

        override fun match(key: String): Boolean {
            return REGEX.matcher(key).find()
        }

        override fun raw(descriptor: String): Long {
            return descriptor.replace("chat.", "").toLong()
        }
    }

    val CHAT_PRESENCE: IDescriptor = object : IDescriptor {
        // The id is followed by "-pnpres", e.g. "chat.42-pnpres"; CHAT's pattern rejects such
        // names because its digits must run to the end.
        private val REGEX = Pattern.compile("^chat\\.\\d+-pnpres$")

        override fun descriptor(key: String): String {
            return "chat.${key}-pnpres"
        }

        override fun descriptor(key: Long): String {
            return "chat.${key}-pnpres"
        }

        override fun match(key: String): Boolean {
            return REGEX.matcher(key).find()
        }

        override fun raw(descriptor: String): Long {
            TODO()
        }
    }

    val CHAT_RECEIPTS: IDescriptor = object : IDescriptor {
        private val REGEX = Pattern.compile("^read-receipts\\.\\d+$")

        override fun descriptor(key: String): String {
            return "read-receipts.$key"
        }

        override fun descriptor(key: Long): String {
            return "read-receipts.$key"
        }

        override fun match(key: String): Boolean {
            return REGEX.matcher(key).find()
        }

        override fun raw(descriptor: String): Long {
            return descriptor.replace("read-receipts.", "").toLong()
        }
    }

    val CHAT_CHANGES: IDescriptor = object : IDescriptor {
        private val REGEX = Pattern.compile("^chat\\.\\d+.changes$")

        override fun descriptor(key: String): String {
            return "chat.$key.changes"
        }

        override fun descriptor(key: Long): String {
            return "chat.$key.changes"
        }

        override fun match(key: String): Boolean {
            return REGEX.matcher(key).find()
        }

        override fun raw(descriptor: String): Long {
            // Both "chat." and ".changes" are removed before parsing, so "chat.42.changes" gives
            // 42.
            return descriptor.replace("chat.", "").replace(".changes", "").toLong()
        }
    }

    /**
     * For a numeric id n, raw(descriptor(n)) returns n in USER, CHANNEL, CHAT, CHAT_RECEIPTS and
     * CHAT_CHANGES.
     */
    interface IDescriptor {
        fun descriptor(key: String): String
        fun descriptor(key: Long): String
        fun match(key: String): Boolean
        fun raw(descriptor: String): Long
    }
}
