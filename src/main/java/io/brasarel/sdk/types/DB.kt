/*
 * Defines the enums the SDK reads from JSON and keeps in its local database, plus Room type
 * converters for them. Each SerializedName string gives a constant's JSON form. Converter instead
 * stores every enum by its Kotlin constant name and reads it back with valueOf, so the two forms
 * differ: ChatType.Direct is "p2p" in JSON but "Direct" in a column. ThumbnailsListConverter keeps
 * a list of strings in one newline-joined column.
 */
package io.brasarel.sdk.types

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

object DB {

    /**
     * raw holds the same string as the SerializedName; for example, Text has raw "text".
     */
    enum class DBMessageType(val raw: String) {
        @SerializedName("text") Text("text"),
        @SerializedName("info") Info("info"),
        @SerializedName("post") Post("post"),
    }

    enum class MemberAccess {
        @SerializedName("admin") Admin,
        @SerializedName("rw") Member,
        @SerializedName("r") Reader,
        @SerializedName("banned") Banned,
        /**
         * None is what an empty JSON string maps to. parse below also returns it for null or any
         * string it does not recognize.
         */
        @SerializedName("") None;

        companion object {
            /**
             * Matches JSON strings, not constant names: parse("rw") gives Member, while
             * parse("Member") falls through to None.
             */
            fun parse(value: String?): MemberAccess {
                return when (value) {
                    "banned" -> Banned
                    "r" -> Reader
                    "rw" -> Member
                    "admin" -> Admin
                    else -> None
                }
            }
        }
    }

    /**
     * The JSON strings mix styles, for example "change-chat-level" for ChangeLevelType and
     * "changeUsersAccess" for UserAccess. Post here is "sharedContentPosted", not the "post" used
     * by DBMessageType.Post.
     */
    enum class DBMessageSubType {
        @SerializedName("create") Create,
        @SerializedName("join") Join,
        @SerializedName("leave") Leave,

        @SerializedName("add") Add,
        @SerializedName("remove") Remove,

        @SerializedName("change-payload") ChangePayload,
        @SerializedName("change-name") ChangeName,
        @SerializedName("change-access-type") ChangeAccessType,
        @SerializedName("change-chat-level") ChangeLevelType,

        @SerializedName("change-pin-content") PinContent,
        @SerializedName("change-unpin-content") UnPinContent,

        @SerializedName("changeUsersAccess") UserAccess,

        @SerializedName("sharedContentPosted") Post,
        @SerializedName("none") None,
    }

    enum class MediaStatus {
        @SerializedName("ok") Ok,
        @SerializedName("processing") Processing,
        @SerializedName("error") Error,
    }

    // Chat

    enum class ChatType(val raw: String) {
        @SerializedName("p2p") Direct("p2p"),
        @SerializedName("group") Group("group"),
    }

    enum class ChatLevel {
        @SerializedName("channel") Channel,
        @SerializedName("organisation") Organisation,
    }

    enum class ChatAccessType {
        @SerializedName("private") Private,
        @SerializedName("publicWrite") PublicWrite,
        @SerializedName("publicRead") PublicRead,
    }

    // Content

    enum class AttachmentType {
        @SerializedName("article") Article,
        @SerializedName("social") Social,
        @SerializedName("image") Image,
        @SerializedName("video") Video,
        @SerializedName("text") Text,
        /**
         * The JSON string "mix" maps to the constant Story.
         */
        @SerializedName("mix") Story,
    }

    enum class PinnedType {
        @SerializedName("story") Story,
        @SerializedName("image") Image,
        @SerializedName("video") Video,
        @SerializedName("quote") Quote,
        @SerializedName("article") Article,
        @SerializedName("editorial") Editorial,
    }

    /**
     * Each from/to pair round-trips through the constant name. Renaming a constant makes rows
     * already stored under the old name throw IllegalArgumentException in the matching to
     * function.
     */
    class Converter {

        val gson: Gson = Gson()

        @Suppress("unused")
        @TypeConverter
        fun fromChatType(value: ChatType): String {
            return value.name
        }

        @Suppress("unused")
        @TypeConverter
        fun toChatType(value: String): ChatType {
            return ChatType.valueOf(value)
        }

        @Suppress("unused")
        @TypeConverter
        fun fromChatLevel(value: ChatLevel): String {
            return value.name
        }

        @Suppress("unused")
        @TypeConverter
        fun toChatLevel(value: String): ChatLevel {
            return ChatLevel.valueOf(value)
        }

        @Suppress("unused")
        @TypeConverter
        fun fromChatAccessType(value: ChatAccessType): String {
            return value.name
        }

        @Suppress("unused")
        @TypeConverter
        fun toChatAccessType(value: String): ChatAccessType {
            return ChatAccessType.valueOf(value)
        }

        @Suppress("unused")
        @TypeConverter
        fun fromMemberAccess(value: MemberAccess): String {
            return value.name
        }

        @Suppress("unused")
        @TypeConverter
        fun toMemberAccess(value: String): MemberAccess {
            // Unlike MemberAccess.parse, valueOf has no fallback: an unknown stored string throws
            // instead of giving None.
            return MemberAccess.valueOf(value)
        }

        @Suppress("unused")
        @TypeConverter
        fun fromAttachmentType(value: AttachmentType): String {
            return value.name
        }

        @Suppress("unused")
        @TypeConverter
        fun toAttachmentType(value: String): AttachmentType {
            return AttachmentType.valueOf(value)
        }

        @Suppress("unused")
        @TypeConverter
        fun fromDBMessageType(value: DBMessageType): String {
            return value.name
        }

        @Suppress("unused")
        @TypeConverter
        fun toDBMessageType(value: String): DBMessageType {
            return DBMessageType.valueOf(value)
        }

        @Suppress("unused")
        @TypeConverter
        fun fromDBMessageSubType(value: DBMessageSubType): String {
            return value.name
        }

        @Suppress("unused")
        @TypeConverter
        fun toDBMessageSubType(value: String): DBMessageSubType {
            return DBMessageSubType.valueOf(value)
        }

        @Suppress("unused")
        @TypeConverter
        fun fromMediaStatus(value: MediaStatus): String {
            return value.name
        }

        @Suppress("unused")
        @TypeConverter
        fun toMediaStatus(value: String): MediaStatus {
            return MediaStatus.valueOf(value)
        }

    }

    /**
     * Joins on a newline and splits on it again. A thumbnail string that contains a newline comes
     * back as two entries. An empty list is stored as "" and reads back as a list holding one
     * empty string.
     */
    class ThumbnailsListConverter {
        @TypeConverter
        fun fromThumbnails(value: List<String>): String {
            return value.joinToString("\n")
        }

        @TypeConverter
        fun toThumbnails(value: String): List<String> {
            return value.split("\n")
        }
    }
}
